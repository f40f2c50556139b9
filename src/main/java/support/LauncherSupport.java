package support;

/**
 * The game launcher keeps a field of this type but calls no member of it; the class only gives
 * that field its type.
 */
public class LauncherSupport {
}
