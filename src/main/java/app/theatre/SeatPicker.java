/*
 * Manages the five seat markers of the theatre: it builds one SeatSlot and one BobbingSprite per
 * seat, turns taps into seat picks or occupant lookups, and records each pick and each move
 * between seats as flags. A pick sets player.pendingAnimation and, when roomId is set, sends a tag
 * such as "#seat3#room7" through the host. update must run each frame, as it advances the markers
 * and then reads input; render draws free markers only while no seat is taken.
 */
package app.theatre;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.BoundsHelper;
import com.melvetia.abena.CharacterActor;

import avatar.ProfileSettings;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Camera;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.Vector3;

public class SeatPicker {

    /**
     * Static and shared; the constructor rebuilds it only for the local theatre, and sprites hold
     * the marker of each slot at the same index.
     */
    public static List<SeatSlot> seatSlots;
    private List<BobbingSprite> sprites = new ArrayList<>();
    /**
     * -1 means nothing picked; otherwise the previous pick, used to name the move when a new seat
     * is chosen.
     */
    private int selectedSeat = -1; // Track the selected seat
    Camera camera;
	public Vector3 cursor;

	public boolean seat1Taken;
	public boolean seat2Taken;
	public boolean seat3Taken;
	public boolean seat4Taken;
	public boolean seat5Taken;
	/**
	 * seatA_BTaken records a move from seat A to seat B, both counted from 1.
	 */
	public boolean seat1_2Taken;
	public boolean seat1_3Taken;
	public boolean seat1_4Taken;
	public boolean seat1_5Taken;
	public boolean seat2_1Taken;
	public boolean seat2_3Taken;
	public boolean seat2_4Taken;
	public boolean seat2_5Taken;
	public boolean seat3_1Taken;
	public boolean seat3_2Taken;
	public boolean seat3_4Taken;
	public boolean seat3_5Taken;
	public boolean seat4_1Taken;
	public boolean seat4_2Taken;
	public boolean seat4_3Taken;
	public boolean seat4_5Taken;
	public boolean seat5_1Taken;
	public boolean seat5_2Taken;
	public boolean seat5_3Taken;
	public boolean seat5_4Taken;
	/**
	 * Must be non-null before construction, since the constructor calls equals on it.
	 */
	public static String theatreName;
	AppBridge host;
	CharacterActor player;
	CharacterActor narrator; // for intro
	boolean introPlayed;

	/**
	 * When null or empty, picks still set pendingAnimation but send no room message.
	 */
	public static String roomId;

	public SeatPicker(AppBridge host, Camera camera, CharacterActor player, CharacterActor narrator) {
          this.camera = camera;
          this.host = host;
          this.cursor = new Vector3();
          this.player = player;
          this.narrator = narrator;
          this.introPlayed = false;
          
          host.checkMode();
          
          if(theatreName.equals("local_theatre")) {
        	  // Seat slots of the local theatre
              seatSlots = new ArrayList<>();
              
              // Each slot is 80 by 80 with y at 140; the first one's x is 100 - 70 = 30.
              seatSlots.add(new SeatSlot(100 - 70, 240 - 100, 80, 80, 0));
              seatSlots.add(new SeatSlot(350 - 70, 240 - 100, 80, 80, 1));
              seatSlots.add(new SeatSlot(490 - 70, 240 - 100, 80, 80, 2));
              seatSlots.add(new SeatSlot(645 - 70, 240 - 100, 80, 80, 3));
              seatSlots.add(new SeatSlot(850 - 70, 240 - 100, 80, 80, 4));          
              
              
              // Create bobbing sprites for each seat slot
              for (SeatSlot slot : seatSlots) {
                  BobbingSprite sprite = new BobbingSprite("data/picker.png");
                  sprite.setSize(69.565216f, 80);
                  
                  sprites.add(sprite);
              }
              
              positionSprites();
          }
    
          // Global to all markers: the drawn phase runs 500 seconds while alpha falls from 1 to
          // 0.5, then the hidden phase ends at once.
          BobbingSprite.fadeInTime = 500;
          BobbingSprite.fadeOutTime = 0;        

      }

	private void handleInput() {
		// Taps are ignored once a single-seat flag is set, while markers are paused, while the
		// player walks, or when no new touch happened this frame.
		if (hasSeatSelection() || BobbingSprite.paused || player.currentAnim.equals("walk") || !Gdx.input.justTouched()) {
			return;
		}

		// Converts the touch from screen pixels to world coordinates, reusing cursor.
		camera.unproject(cursor.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		// The loop does not stop at a hit, so every slot whose bounds hold the point is handled.
		for (int i = 0; i < seatSlots.size(); i++) {
			SeatSlot slot = seatSlots.get(i);
			if (slot.getOccupied()) {
				if (BoundsHelper.containsPoint(slot.getBounds(), cursor.x, cursor.y)) {
					host.showCharacter(slot.characterName, slot.characterType, slot.characterStyle);
				}
			} else {
				if(BoundsHelper.containsPoint(slot.getBounds(), cursor.x, cursor.y)) {
					select(i);
					slot.getSeatIndex();
				}
			}
		}
	}

	/**
	 * Maps index 0 to 4 to seat1Taken to seat5Taken and the animation "seat1" to "seat5"; any
	 * other index changes no flag. Nothing is announced when notifyServer is false or flag is
	 * false.
	 */
	private void setSeatFlag(int index, boolean flag, boolean notifyServer) {
		String animName = null;
		switch (index) {
		case 0:
			seat1Taken = flag;
			animName = "seat1";
			break;
		case 1:
			seat2Taken = flag;
			animName = "seat2";
			break;
		case 2:
			seat3Taken = flag;
			animName = "seat3";
			break;
		case 3:
			seat4Taken = flag;
			animName = "seat4";
			break;
		case 4:
			seat5Taken = flag;
			animName = "seat5";
			break;
		}
		
		if(!notifyServer) {
			return;
		}

		if(flag) {
			if(animName != null) {
				player.pendingAnimation = animName;
				String tag = "#" + animName;
				
				if(roomId != null && !roomId.isEmpty()) {
					tag += "#room" + roomId; 
					host.sendRoomMessage(tag);
				}
			}
		}
	}

	/**
	 * primary is the seat being left and secondary the new one; (0, 3) sets seat1_4Taken and the
	 * animation "seat1_4". Equal or out-of-range indices match no branch, so nothing is set or
	 * sent.
	 */
	private void setSeatPairFlag(int primary, int secondary) {
		String animName = null;

		if (primary == 0 && secondary == 1) {
			seat1_2Taken = true;
			animName = "seat1_2";
		}
		if (primary == 0 && secondary == 2) {
			seat1_3Taken = true;
			animName = "seat1_3";
		}
		if (primary == 0 && secondary == 3) {
			seat1_4Taken = true;
			animName = "seat1_4";
		}
		if (primary == 0 && secondary == 4) {
			seat1_5Taken = true;
			animName = "seat1_5";
		}
		if (primary == 1 && secondary == 0) {
			seat2_1Taken = true;
			animName = "seat2_1";
		}
		if (primary == 1 && secondary == 2) {
			seat2_3Taken = true;
			animName = "seat2_3";
		}
		if (primary == 1 && secondary == 3) {
			seat2_4Taken = true;
			animName = "seat2_4";
		}
		if (primary == 1 && secondary == 4) {
			seat2_5Taken = true;
			animName = "seat2_5";
		}
		if (primary == 2 && secondary == 0) {
			seat3_1Taken = true;
			animName = "seat3_1";
		}
		if (primary == 2 && secondary == 1) {
			seat3_2Taken = true;
			animName = "seat3_2";
		}
		if (primary == 2 && secondary == 3) {
			seat3_4Taken = true;
			animName = "seat3_4";
		}
		if (primary == 2 && secondary == 4) {
			seat3_5Taken = true;
			animName = "seat3_5";
		}
		if (primary == 3 && secondary == 0) {
			seat4_1Taken = true;
			animName = "seat4_1";
		}
		if (primary == 3 && secondary == 1) {
			seat4_2Taken = true;
			animName = "seat4_2";
		}
		if (primary == 3 && secondary == 2) {
			seat4_3Taken = true;
			animName = "seat4_3";
		}
		if (primary == 3 && secondary == 4) {
			seat4_5Taken = true;
			animName = "seat4_5";
		}
		if (primary == 4 && secondary == 0) {
			seat5_1Taken = true;
			animName = "seat5_1";
		}
		if (primary == 4 && secondary == 1) {
			seat5_2Taken = true;
			animName = "seat5_2";
		}
		if (primary == 4 && secondary == 2) {
			seat5_3Taken = true;
			animName = "seat5_3";
		}
		if (primary == 4 && secondary == 3) {
			seat5_4Taken = true;
			animName = "seat5_4";
		}
		
		if(animName != null) {
			player.pendingAnimation = animName;
			String tag = "#" + animName;
			
			if(roomId != null && !roomId.isEmpty()) {
				tag += "#room" + roomId; 
				host.sendRoomMessage(tag);
			}
		}
	}
    
    /**
     * Out-of-range indices are ignored; the flag is cleared without any message.
     */
    public void deselect(int index) {
        if (index >= 0 && index < seatSlots.size()) {
                SeatSlot slot = seatSlots.get(index);

                slot.setOccupied(false);
                slot.clearCharacterInfo();
                setSeatFlag(index, false, false);

                selectedSeat = -1;
        }
    }
      
    /**
     * Pair flags are not counted, so only a current single-seat pick blocks taps and marker
     * drawing.
     */
    public boolean hasSeatSelection() {
        		return seat1Taken || seat2Taken || seat3Taken || seat4Taken || seat5Taken;
    }
      
    public void select(int index) {
        if (index >= 0 && index < seatSlots.size()) {
        	SeatSlot slot = seatSlots.get(index);

        	slot.setOccupied(true);
        	slot.characterName = player.idleSkin;
        	slot.characterType = player.walkSkin;
        	slot.characterStyle = player.talkSkin;
        	// characterId joins costume and baseCostume with a dot, for example "red.base".
        	slot.characterId = player.costume + "." + player.baseCostume;

        	if (player != null) {
        		player.stateId = index;
        	}

        	// Only the first pick announces "#seatN"; a later pick announces the move through
        	// setSeatPairFlag instead.
        	setSeatFlag(index, true, (selectedSeat == -1));
        	
            if(selectedSeat != -1) {
            	// Must run before deselect, which resets selectedSeat to -1.
            	setSeatPairFlag(selectedSeat, index); // previously selected
            	deselect(selectedSeat);// deselect previously selected seat
            }       
            
            selectedSeat = index;
            
            if (player != null) {
            	if (!player.currentAnim.equals("walk")) {
            		player.playAnimation("walk", 0.8f, -1);
            	}
            	player.resetAnimState();
            }
            
            // The guards keep a repeated pick from restarting the shared marker clock; with
            // fadeInTime 0 the markers go straight to the hidden phase for 200 seconds.
            if(host.checkMode()) {
	            if(BobbingSprite.fadeInTime != 0) {
	            	BobbingSprite.fadeInTime = 0;
					BobbingSprite.fadeOutTime = 200;
					BobbingSprite.resume(); 
	            }
            } else {
            	if(BobbingSprite.fadeInTime != 40) {
            		BobbingSprite.fadeInTime = 40;
	                BobbingSprite.fadeOutTime = 60;
	                BobbingSprite.resume();
            	}
            }
        }
    }
      
    public void render(SpriteBatch batch) {
    	// Markers exist only for the local theatre; otherwise nothing is drawn.
    	if(sprites.size()==0) {
    		return;
    	}
    	if(hasSeatSelection()) {
    		return;
    	} else {
	    	for (int i = 0; i < seatSlots.size(); i++) {
			if(!seatSlots.get(i).getOccupied()) {
				sprites.get(i).render(batch);
			}
		}
    	}
    }
      
    /**
     * Clears all twenty-five flags but leaves slots and selectedSeat untouched; the music and
     * narrator intro start only on the first call.
     */
    public void reset() {
    	// Reinitialize the seat flags
        seat1Taken = false;
        seat2Taken = false;
        seat3Taken = false;
        seat4Taken = false;
        seat5Taken = false;
        seat1_2Taken = false;
        seat1_3Taken = false;
        seat1_4Taken = false;
        seat1_5Taken = false;
        seat2_1Taken = false;
        seat2_3Taken = false;
        seat2_4Taken = false;
        seat2_5Taken = false;
        seat3_1Taken = false;
        seat3_2Taken = false;
        seat3_4Taken = false;
        seat3_5Taken = false;
        seat4_1Taken = false;
        seat4_2Taken = false;
        seat4_3Taken = false;
        seat4_5Taken = false;
        seat5_1Taken = false;
        seat5_2Taken = false;
        seat5_3Taken = false;
        seat5_4Taken = false;
        
        
        if(!this.introPlayed) {
        	this.introPlayed = true;
        	
        	host.setTrack(ProfileSettings.theatreTrack); 
    		host.playNewTrack(1.0f);
		  // The narrator talks during the intro
    		narrator.playAnimation("talk", 1.1f, -1);  		
        }   
      }
      
      

    /**
     * Markers move first, then this frame's tap is read.
     */
    public void update() {
        for (BobbingSprite sprite : sprites) {
            sprite.update();
        }
        
        this.handleInput();        
    }
    
      /**
       * The immediate update applies the new base position, since BobbingSprite moves its sprite
       * only in update.
       */
      public void positionSprites() {
          for (int i = 0; i < seatSlots.size(); i++) {
        	  if(!seatSlots.get(i).getOccupied()) {
        		  sprites.get(i).setX(seatSlots.get(i).getX() );
                  sprites.get(i).setY(seatSlots.get(i).getY() );
                  sprites.get(i).update();
        	  }
          }
      }


}
