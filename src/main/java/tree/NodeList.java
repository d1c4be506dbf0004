/*
 * A raw list of jsoup Elements. clone copies each element into a new list, and toText joins each
 * element's outer HTML with newline separators.
 */
package tree;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.internal.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of <code>Node</code>s.
 *
 */
public class NodeList extends ArrayList {

    public NodeList() {
    }
    /**
     * Returns a copy of this list in which every element is cloned.
     */
    @Override
    public NodeList clone () {
        // Presized to the current size, so adding the clones does not make the list grow.
        NodeList clone = new NodeList(this.size());

        for (Iterator i = this.iterator(); i.hasNext();) {
            // The cast requires every item to be an Element; any other object throws
            // ClassCastException.
            Element node = (Element) i.next();
            clone.add(node.clone());
        }

        return clone;
    }

    public String toText() {
        // The borrowed builder is returned to jsoup's pool by releaseBuilder, which also gives
        // back the string.
        StringBuilder sb = StringUtil.borrowBuilder();

        for (Iterator i = this.iterator(); i.hasNext();) {
            Node n = (Element) i.next();
            // The newline depends on the builder's length, not on position, so no separator is
            // added after an element whose outer HTML is empty.
            if (sb.length() != 0)
                sb.append("\n");
            sb.append(n.outerHtml());
        }

        return StringUtil.releaseBuilder(sb);
    }

    @Override
    public String toString() {
        return toText();
    }

    public NodeList(int i) {
        super(i);
    }
}
