// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): a decoded animation file. The
// stand-in keeps the file's bytes; it renders no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
