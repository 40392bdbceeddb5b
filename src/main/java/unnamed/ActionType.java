/*
 * Six action kinds as enum constants; ordinals follow declaration order, ACTIONGROUP 0.
 */
package unnamed;

public enum ActionType {
	   ACTIONGROUP,
	   ACTIONID,
	   ACTION,
	   ACTIONITEM,
	   ACTIONITEMS,
	   OTHER};
