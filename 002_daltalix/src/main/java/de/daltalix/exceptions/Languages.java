package de.daltalix.exceptions;

/**
 * Alle Sprachen die unterstützt werden sind hier
 *
 */
public enum Languages {

    /**
     * The constructor argument is the display name returned by getName.
     */
    ENGLISH("English"),
    GERMAN("Deutsch"),
    GERMAN_JTFO("Deutsch(JTFO)");

    private String name;

    private Languages(String langName) {
        this.name = langName;
    }

    public String getName() {
        return this.name;
    }
}
