/*
 * Leaf node that holds a string plus a priority node. Hashing, equality and ordering are all based
 * on the text, and on the priority where it is used.
 */
package index;

import utilities.Utils;

public class StringNode extends LeafNode<StringNode> {

    private final String text;

    public StringNode(String value, Node priority) {
        super(priority);
        this.text = value;
    }

    @Override
    public String hashString(Node.HashVersion version) {
        // V1 puts the raw text after the priority hash, while V2 puts the text's SHA-1 hex digest
        // there instead. Any other version throws IllegalArgumentException.
        switch (version) {
            case V1:
                return getPriorityHash(version) + "string:" + text;
            case V2:
                String sha1 = Utils.sha1HexDigest(text);
                return getPriorityHash(version) + "string:" + sha1;
            default:
                throw new IllegalArgumentException("Invalid hash version for string node: " + version);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StringNode)) return false;
        StringNode otherStringNode = (StringNode) other;
        // Both the text and the priority must match. hashCode sums the same two values, so equal
        // nodes always produce equal hashes.
        return this.text.equals(otherStringNode.text) && priority.equals(otherStringNode.priority);
    }

    @Override
    protected LeafType getType() {
        return LeafType.String;
    }

    @Override
    public Object getValue() {
        return text;
    }

    @Override
    public int hashCode() {
        return text.hashCode() + priority.hashCode();
    }

    @Override
    public StringNode withChildren(Node newPriority) {
        // Keeps the text and replaces only the priority, returning a new node and leaving this one
        // unchanged.
        return new StringNode(text, newPriority);
    }

    @Override
    protected int compareValue(StringNode other) {
        // Uses plain String ordering by UTF-16 code units. For example, "Zebra" sorts before
        // "apple" because 'Z' (90) is lower than 'a' (97).
        return text.compareTo(other.text);
    }
}
