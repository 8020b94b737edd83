/*
 * PicDownloader that forwards every requestPic call unchanged to the owner engine's sendPic and
 * returns its int result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

class QueryDelegate implements PicDownloader {
    final MicroMsgEngine owner;

    QueryDelegate(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int requestPic(String picId, PicSizeType picSize, TransferProgressListener progressListener, AtomicReference picIdReference) {
        return owner.engine.sendPic(picId, picSize, progressListener, picIdReference);
    }
}
