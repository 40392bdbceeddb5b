package unnamed;

public enum UrlActionType {
	   ACTIONGROUP,
	   ACTIONID,
	   ACTION,
	   ACTIONITEM,
	   ACTIONITEMS,
	   OTHER};
