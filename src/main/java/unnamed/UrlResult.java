package unnamed;

public final class UrlResult{
	   public UrlResult(){
		   visible = false;
		   label = "";
		   target = "";
		   type = UrlActionType.OTHER;
		   parameter = "";
		   required = false;
	   }
	   public Boolean visible;
	   public String  label;
	   public String  target;
	   public UrlActionType type;
	   public String  parameter;
	   public Boolean required;
	   
   }
