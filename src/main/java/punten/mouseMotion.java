/*
 * Turns mouse drags on an interApplet frame into point moves, skipped while puntenwijzigen is set.
 */
package punten;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class mouseMotion implements MouseMotionListener
{
	
	interApplet applet ;
	
	public mouseMotion(Frame frame){
		// Throws ClassCastException unless the given frame is an interApplet.
		applet = (interApplet) frame ;
	}
	
	public void mouseDragged(MouseEvent e)
	{
		if(!applet.puntenwijzigen){
		applet.verplaatsen = true ;
		applet.verplaats_punt(e.getX(),e.getY()) ;
		}
		
	}
	public void mouseMoved(MouseEvent e)
	{
	}
	
}
