package eu.dalderix.openedge.ls.proparse;

/**
 * Node of a NodeChain
 */
final class ListNode {

    /**
     * May be null; the spliterator skips nodes whose value is null.
     */
    Object value;

    ListNode next;

    ListNode prev;

    ListNode(Object val) {
        value = val;
    }

}
