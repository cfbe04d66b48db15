package mill.common;

/** Builds the feature vectors of samples from their text form. */
public class NodesFactory {

    /**
     * Parses "index:value ..." text and throws on a token without a colon.
     */
    public static Nodes makeNodes(String text) {
        return new Nodes(text);
    }
}
