package app.settings;

import encoding.MinVersion;
import encoding.Serializer;

/**
 * Settings may be null: a bundle built without setSettings keeps null, and neither the constructor
 * nor the getter checks it.
 */
public final class Bundle2 {

  /**
   * Returns the bundle as serialized bytes.
   */
  public byte[] toBytes() {
    return Serializer.encode(this);
  }
 
  static {
    // Runs once at class initialization and builds, then discards, a bundle with null settings.
    newBuilder().build();
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private final Settings settings;

  Bundle2(Settings settings) {
    this.settings = settings;
  }

  @MinVersion(version = 1)
  public Settings getSettings() {
    return this.settings;
  }

  public static final class Builder  {

   
    private Settings settings = null;
   

    Builder() {}
  
    public Bundle2 build() {
      return new Bundle2(this.settings);
    }
   
    public Builder setSettings(Settings settings) {
      this.settings = settings;
      return this;
    }
   
  }
}
