// Stand-in for TUIChat's CustomFace (TUIKit is not served here): a custom sticker; this stand-in offers none.
package com.tencent.qcloud.tuikit.tuichat.component.face;

public class CustomFace {
}
