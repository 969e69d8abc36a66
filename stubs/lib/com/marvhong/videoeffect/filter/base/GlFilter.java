// Stand-in for GlFilter (VideoEffect, com.marvhong.videoeffect, not served): the type of a filter that GlVideoView takes.
package com.marvhong.videoeffect.filter.base;

public class GlFilter {
}
