/*
 * Singleton index that sorts named nodes by node value and breaks ties by child name. Every node
 * matches this index, and any two ValueIndex objects count as equal.
 */
package index;

/**
 * Index that orders named nodes by their node, then by their name.
 */
public class ValueIndex extends Index {

    private static final ValueIndex instance = new ValueIndex();

    private ValueIndex() {
    }

    public static ValueIndex getInstance() {
        return instance;
    }

    @Override
    public int compare(NamedNode a, NamedNode b) {
        // Example: two children holding equal nodes are ordered by their names, so key "a" comes
        // before key "b". In all other cases the node comparison alone decides.
        int indexCmp = a.getNode().compareTo(b.getNode());
        if (indexCmp == 0) {
            return a.getName().compareTo(b.getName());
        } else {
            return indexCmp;
        }
    }

    @Override
    public boolean matchesAll(Node node) {
        return true;
    }

    @Override
    public NamedNode createNamedNode(ChildKey name, Node node) {
        return new NamedNode(name, node);
    }

    @Override
    public NamedNode getMaxPost() {
        // Pairs the maximum child name with Node.MAX_NODE to form the top sentinel of this
        // ordering.
        return new NamedNode(ChildKey.getMaxName(), Node.MAX_NODE);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueIndex;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because every ValueIndex compares equal to
        // every other.
        return 4;
    }

    @Override
    public String toString() {
        return "ValueIndex";
    }

    @Override
    public String getSuffix() {
        return ".value";
    }
}
