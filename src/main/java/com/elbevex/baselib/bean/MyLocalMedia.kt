/*
 * Adds a server status Int, 0 by default, to a picker LocalMedia.
 */
package com.elbevex.baselib.bean

import com.luck.picture.lib.entity.LocalMedia

/** A picked or uploaded medium with its review status from the server. */
class MyLocalMedia : LocalMedia() {
    var status: Int = 0
}
