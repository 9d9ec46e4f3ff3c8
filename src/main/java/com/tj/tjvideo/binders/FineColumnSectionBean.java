package com.tj.tjvideo.binders;

//专栏分集介绍
public class FineColumnSectionBean {

}
