package others;

/** Returned by Mellalix_Intent.getFlags. */
public class Flags {
}
