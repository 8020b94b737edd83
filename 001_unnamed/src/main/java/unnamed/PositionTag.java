/*
 * Tag for the detail button; DialClickListener reads its position field when the button is
 * clicked.
 */
package unnamed;

class PositionTag
{

    public PositionTag(DialSearchListAdapter adapter, int position, int index)
    {
        this.adapter = adapter;
        this.position = -1;
        this.position = position;
    }

    final DialSearchListAdapter adapter;
    int position;
}
