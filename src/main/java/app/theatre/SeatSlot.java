/*
 * Stores one seat's position, size, occupancy and the occupant's display names and id, and gives
 * SeatPicker a tap area for it.
 */
package app.theatre;

import com.badlogic.gdx.math.Rectangle;

public class SeatSlot {
    private float x, y, width, height;
    private boolean occupied;
    public String characterName = "";
    public String characterType = "";
    public String characterStyle = "";
    public String characterId = "";
    private int seatIndex;

    public SeatSlot(float x, float y, float width, float height, int index) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.occupied = false;
        this.seatIndex = index; // Store the seat index
    }
    
    /**
     * Resets to empty strings, matching the field defaults, so readers never see null.
     */
    public void clearCharacterInfo() {
    	characterName = "";
    	characterType = "";
    	characterStyle = "";
    	characterId = "";
    }
    
    public Rectangle getBounds() {
        // Builds a new, larger box each call: for (30, 140, 80, 80) it spans x 30 to about 136.7
        // and y 60 to 228, reaching below y and beyond the width.
        return new Rectangle(x, y - height, width + (width/3), height + (height * 1.1f));
    }

    public int getSeatIndex() { // Getter for seatIndex
        return seatIndex;
    }

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean getOccupied() {
		return occupied;
	}

	public void setOccupied(boolean b) {
		occupied = b;
	}

}
