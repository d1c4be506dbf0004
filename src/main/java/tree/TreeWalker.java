package tree;

import org.jsoup.nodes.Node;
import org.jsoup.helper.Validate;

public abstract class TreeWalker {

    /**
     * Walks the tree below root depth-first, calling {@link Visitor#visit} when entering
     * a node and {@link Visitor#leave} when done with it.
     *
     * @param v is the {@link Visitor}
     * @param root is the {@link Node} to start at
     */
    public static void walk(final Visitor v, Node root) {
        Validate.notNull(v);
        Validate.notNull(root);
        // Depth is counted from root, which is visited at 0; the walk never moves on to root's own
        // siblings.
        Node currentNode = root;
        int depth = 0;
        while (currentNode != null) {
            // Parent, its child count and the next sibling are captured before visit() so that
            // removal or replacement done there can be detected.
            Node currentParent = currentNode.parentNode();
            int parentSize = currentParent != null ? currentParent.childNodeSize() : 0;
            // Kept so the walk can go on past a node that visit() detaches from its parent.
            Node savedNextSibling = currentNode.nextSibling();

            v.visit(currentNode, depth);

            if ((currentParent != null) && !currentNode.hasParent()) { // currentNode was removed or replaced in visit()
                if (parentSize != currentParent.childNodeSize()) {
                    // visit() changed the size of currentParent
                    if (savedNextSibling == null) {
                        // end of the list reached; go back to the parent
                        depth--;
                        currentNode = currentParent;
                        continue;
                    }
                    currentNode = savedNextSibling;
                    continue;
                }
                // replaced: go on with the node now at the same position
                currentNode = currentParent.childNode(currentNode.siblingIndex());
            }

            // Children are entered before any sibling, which gives depth-first order.
            if (currentNode.childNodeSize() > 0) {
                // handle sub-items
                currentNode = currentNode.childNode(0);
                depth++;
                continue;
            }

            // out of items, leave()
            while (currentNode.nextSibling() == null && depth > 0) {
                v.leave(currentNode, depth);
                currentNode = currentNode.parentNode();
                depth--;
            }
            // Reached once a next sibling exists or depth is back at 0; each node gets leave()
            // only after all its children.
            v.leave(currentNode, depth);

            // back at the root: the walk is finished
            if (currentNode == root) break;
            // Moving to a sibling keeps the same depth.
            currentNode = currentNode.nextSibling();
        }
    }
}
