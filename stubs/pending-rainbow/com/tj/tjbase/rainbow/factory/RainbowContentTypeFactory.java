// TEMPORARY, not a stand-in: the user module's parser (UserJsonParser.getHuodongDataFromUserCenter)
// names src/main/java/com/tj/tjbase/rainbow/factory/RainbowContentTypeFactory.java, which waits on
// the rainbow view holders (issue 5). This copy holds only the parts that parser calls, verbatim.
// Delete this folder and its <source> line in pom.xml once the real factory leaves the exclusion
// list.
package com.tj.tjbase.rainbow.factory;

import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowAdBean;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowH5Bean;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.bean.RainbowNewsBean;
import com.tj.tjbase.rainbow.bean.RainbowPhotoBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.rainbow.bean.RainbowServicesBean;
import com.tj.tjbase.rainbow.bean.RainbowSpecialBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;

public class RainbowContentTypeFactory {
    public static String ACTIVITY_DEFAULT_STYLE = "1_1_0";

    public static RainbowBean getRainbowBean(int ItemType, int parentId, int index, int childId, String rainbowStyle) {
        TypeContent contentType = TypeContent.valueOf(index);
        switch (contentType) {
            case NEWS:
                return new RainbowNewsBean(ItemType, parentId, index, childId, rainbowStyle);
            case ACTIVITY:
                return new RainbowActivityBean(ItemType, parentId, index, childId, rainbowStyle);
            case SURVEY://问卷
            case QUESTION://提问
                return new RainbowQueationnaireBean(ItemType, parentId, index, childId, rainbowStyle);
            case EXPLICIKLINK://H5
                return new RainbowH5Bean(ItemType, parentId, index, childId, rainbowStyle);
            case VIDEO://视频
                return new RainbowVideoBean(ItemType, parentId, index, childId, rainbowStyle);
            case VOTE:
                return new RainbowVoteBean(ItemType, parentId, index, childId, rainbowStyle);
            case AUDIO://音频
                return new RainbowAudioBean(ItemType, parentId, index, childId, rainbowStyle);
            case AD: //广告
                return new RainbowAdBean(ItemType, parentId, index, childId, rainbowStyle);
            case LIVEROOM://直播间
                return new RainbowLiveBean(ItemType, parentId, index, childId, rainbowStyle);
            case GALLERY://图集
                return new RainbowPhotoBean(ItemType, parentId, index, childId, rainbowStyle);
            case SPECIAL://专题
                return new RainbowSpecialBean(ItemType, parentId, index, childId, rainbowStyle);
            case SERVICES://便民服务
                return new RainbowServicesBean(ItemType, parentId, index, childId, rainbowStyle);
        }
        return new RainbowNewsBean(ItemType, parentId, index, childId, rainbowStyle);
    }
}
