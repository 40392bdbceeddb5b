/*
 * A plain holder of one action's display and target settings, whose constructor gives every field
 * a non-null default: not visible, empty text, type OTHER, not required.
 */
package unnamed;

public final class ActionDescriptor{
	   public ActionDescriptor(){
		   visible = false;
		   label = "";
		   target = "";
		   type = ActionType.OTHER;
		   parameter = "";
		   required = false;
	   }
	   public Boolean visible;
	   public String  label;
	   public String  target;
	   public ActionType type;
	   public String  parameter;
	   public Boolean required;
	   
   }
