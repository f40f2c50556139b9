/*
 * Holds one MessagingClientEvent in a final field; the holder is built through the nested Builder
 * and passed whole to zze.zza for byte output.
 */
package app.settings;

import com.google.android.gms.internal.firebase_messaging.zzz;
import com.google.android.gms.internal.firebase_messaging.zze;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class Bundle2 {

  /**
   * Returns the bundle as serialized bytes.
   */
  public byte[] toBytes() {
    return zze.zza(this);
  }
 
  static {
    // Runs once when the class loads, building and discarding an instance with null settings.
    newBuilder().build();
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private final MessagingClientEvent settings;

  Bundle2(MessagingClientEvent settings) {
    this.settings = settings;
  }

  @zzz(zza = 1)
  public MessagingClientEvent getSettings() {
    return this.settings;
  }

  public static final class Builder  {

   
    /**
     * Stays null unless setSettings is called, so build() on its own yields a bundle whose
     * getSettings returns null.
     */
    private MessagingClientEvent settings = null;
   

    Builder() {}
  
    public Bundle2 build() {
      return new Bundle2(this.settings);
    }
   
    public Builder setSettings(MessagingClientEvent settings) {
      this.settings = settings;
      return this;
    }
   
  }
}
