/*
 * Per-row cache of the signature TextView, filled in by SignatureAdapter.getView and stored as the
 * row's tag.
 */
package unnamed;

import android.widget.TextView;

class SignatureViewHolder {

    SignatureViewHolder(SignatureAdapter adapter) {
        this.adapter = adapter;
        textView = null;
    }


    final SignatureAdapter adapter;

    TextView textView;
}
