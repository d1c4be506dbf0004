package tree;

import org.jsoup.nodes.Node;

/**
 * Callbacks for TreeWalker.walk. level is depth below the walk's root, which is 0. visit() may
 * remove or replace the node it gets.
 */
public interface Visitor {

    /**
     * Called by tree walker-visitor ({@link TreeWalker#walk(Visitor, Node)}) when walking across
     * tree items in DFS order (called for every one, even leafs).
     *
     * @param node is {@link Node}
     * @param level is an int as current tree level
     */
    void visit(final Node node, final int level);

    /**
     * Called by tree walker-visitor ({@link TreeWalker#walk(Visitor, Node)}) when walking across
     * tree items in DFS order (called for every node once it and all its children have been visited).
     *
     * @param node is {@link Node}
     * @param level is an int as current tree level
     */
    void leave(final Node node, final int level);
}
