/*
 * Orders assets by descending bitrate: the signum of rhs minus lhs gives -1, 0 or 1, so sorting
 * puts the highest bitrate first.
 */
package app.interop;

import es.braratra.sdosproject.data.dto.news.VideoExternalDTO;

import java.util.Comparator;

public final class BitrateComparator implements Comparator<VideoExternalDTO.NetAsset> {
    @Override
    public int compare(VideoExternalDTO.NetAsset lhs, VideoExternalDTO.NetAsset rhs) {
        return (int)Math.signum(rhs.bitrate - lhs.bitrate);
    }
}
