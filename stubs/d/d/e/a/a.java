package d.d.e.a;

/**
 * Stand-in for an unidentified shrunken com.google.* class, known only from StringHelper's unused
 * appendEntryState: the two members it calls, each giving a text to append.
 */
public abstract class a {
    public abstract String H();

    public abstract String v();
}
