package index;

import connection.RangeSpec;
import core.Path;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import utilities.Utils;

/**
 * Replaces the part of a node that lies between an exclusive start path and an inclusive end path with the
 * matching part of a snapshot.
 */
public class RangeMerge {

    /**
     * May be null
     **/
    private final Path exclusiveStart;

    /**
     * May be null
     **/
    private final Path inclusiveEnd;

    private final Node snapshot;

    public RangeMerge(RangeSpec rangeSpec) {
        List<String> startPieces = rangeSpec.getOptExclusiveStart();
        exclusiveStart = startPieces != null ? new Path(startPieces) : null;
        List<String> endPieces = rangeSpec.getOptInclusiveEnd();
        inclusiveEnd = endPieces != null ? new Path(endPieces) : null;
        // The snapshot is converted once here and reused for every merge call.
        snapshot = RegularDemandTimes.toNode(rangeSpec.getSnap());
    }

    /**
     * Returns a copy of the left node, with all nodes between exclusiveStart and inclusiveEnd replaced with the
     * corresponding nodes from snapshot
     */
    private Node mergeNodes(Path nodePath, Node left, Node snap) {
        // A null bound means that side is open: with no start every path counts as after it, and
        // with no end every path counts as before it.
        int leftCmpStart = exclusiveStart == null ? 1 : nodePath.compareTo(exclusiveStart);
        int rightCmpEnd = inclusiveEnd == null ? -1 : nodePath.compareTo(inclusiveEnd);

        // These flags decide whether this node lies on the path to a boundary, so that the
        // recursion must go down into its children instead of taking one side whole.
        boolean startInSnap = exclusiveStart != null && nodePath.contains(exclusiveStart);
        boolean endInSnap = inclusiveEnd != null && nodePath.contains(inclusiveEnd);

        // The node is strictly inside the range and no end boundary sits below it, so the whole
        // subtree comes from the snapshot.
        if (leftCmpStart > 0 && rightCmpEnd < 0 && !endInSnap) {
            return snap;
        } else if (leftCmpStart > 0 && endInSnap && snap.isLeafNode()) {
            // snap is a leaf node, take it as it is
            return snap;
        } else if (leftCmpStart > 0 && rightCmpEnd == 0) {
            // A leaf node on the left becomes an empty node, any other left node is kept.
            Utils.hardAssert(endInSnap);
            Utils.hardAssert(!snap.isLeafNode());
            return left.isLeafNode() ? EmptyNode.getInstance() : left;
        } else {
            if (!startInSnap && !endInSnap) {
                // The node is outside the range and no boundary lies below it, so the left node is
                // kept. The assert checks that the node is not inside the range.
                boolean cond = !(rightCmpEnd <= 0 && leftCmpStart > 0);
                Utils.hardAssert(cond);
                // still going down left and right side, no intersection yet
                return left;
            } else {
                // we intersect one or both boundaries
                Set<ChildKey> mergedChildKeys = new HashSet<ChildKey>();
                for (NamedNode namedNode : left) {
                    mergedChildKeys.add(namedNode.getName());
                }
                for (NamedNode namedNode : snap) {
                    mergedChildKeys.add(namedNode.getName());
                }

                // The extra slot is room for the priority key. The order comes from the hash set,
                // and each child is merged on its own, so the order does not change the result.
                List<ChildKey> sortedChildKeys = new ArrayList<ChildKey>(mergedChildKeys.size() + 1);
                sortedChildKeys.addAll(mergedChildKeys);
                // Priority is merged as a pseudo-child, so a priority on either side passes
                // through the same range rules as a named child.
                if (!snap.getPriority().isEmpty() || !left.getPriority().isEmpty()) {
                    sortedChildKeys.add(ChildKey.getPriorityKey());
                }

                Node mergeResult = left;
                for (ChildKey childKey : sortedChildKeys) {
                    Node leftChild = left.getImmediateChild(childKey);
                    Node newChild = mergeNodes(nodePath.child(childKey), left.getImmediateChild(childKey),
                            snap.getImmediateChild(childKey));
                    // A child is written back only when the merge changed it. If no child changed,
                    // the original left node is returned as it is.
                    if (newChild != leftChild) {
                        mergeResult = mergeResult.updateImmediateChild(childKey, newChild);
                    }
                }
                return mergeResult;
            }
        }
    }

    public Node merge(Node node) {
        // Merging starts at the root with the empty path and the full snapshot.
        return mergeNodes(Path.getEmptyPath(), node, snapshot);
    }

    @Override
    public String toString() {
        return "RangeMerge{" +
                "optExclusiveStart=" + exclusiveStart +
                ", optInclusiveEnd=" + inclusiveEnd +
                ", snap=" + snapshot +
                '}';
    }
}
