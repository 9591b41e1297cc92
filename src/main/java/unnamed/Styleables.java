/*
 * Constants for the circular image view's styled attributes: the arrays hold attribute resource
 * ids, and the int constants are indexes into those arrays.
 */
package unnamed;

/**
 * Styleables class
 * for circular image
 */
public final class Styleables {

    public static final int Theme_circularImageViewStyle = 0;
    public static final int CircularImageView_border_color = 2;
    public static final int CircularImageView_border_width = 1;
    public static final int CircularImageView_shadow = 3;
    
    public static final int CircularImageView_border = 0;
    
    public static final int[] CircularImageView = {
    	2130772011,
    	2130772012,
    	2130772013,
    	2130772014
    };
    
    public static final int[] Theme = {
    	2130772015
    };
	
}
