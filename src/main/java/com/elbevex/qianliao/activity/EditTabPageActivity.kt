/*
 * Shows a fixed grid of label strings and lets the user pick labels, then returns the picks to the
 * caller. Labels passed in under DATA seed labelIB.tabs, which is the one selection store read by
 * the binder, the title counter and the result. Taps change tabs, refresh the title and rebind the
 * affected cells. Leaving through the back arrow or the back key packs tabs into the result intent
 * and finishes.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import app.util.ClickHelp
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import app.adapter.LabelItemBinder
import com.elbevex.qianliao.databinding.ActivityEditTabBinding
import me.drakeet.multitype.MultiTypeAdapter

class EditTabPageActivity : BaseVMActivity<ActivityEditTabBinding, BaseVM>() {

    /**
     * DATA is the extra key both for the labels passed in and for the labels sent back.
     */
    companion object {
        const val DATA = "data"
        /**
         * Passed to setResult in place of RESULT_OK, so the caller receives 102 as the result
         * code.
         */
        const val resultCode = 102
    }

    /**
     * Cap on selections. It is checked only when a tap adds a label, and it is also shown as the
     * denominator in the title.
     */
    val MAX = 10

    /**
     * Binder whose tabs list holds the selected label texts in the order they were added; it is
     * configured in initView before the adapter uses it.
     */
    val labelIB = LabelItemBinder()

    override fun initView() {
        vb.titleLayou.ivLeft.setImageResource(R.drawable.ic_back_white)
        // The back arrow goes through onBackPressed, so it returns the same result as the system
        // back key.
        vb.titleLayou.ivLeft.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) { onBackPressed() }
        )
        vb.titleLayou.tvTitle.setTextColor(ResourceHelper.getColor(R.color.cfff))
        // Selectable label tags
        val list = arrayListOf(
            "孤独",
            "彻夜不眠",
            "寂寞",
            "一缕墨香",
            "潦草赴吻",
            "苦涩",
            "守承诺",
            "兄弟",
            "可爱",
            "贤惠",
            "暮色年",
            "霸气",
            "缱绻思人",
            "安稳多好",
            "词不达意",
            "超速公路",
            "你的目光",
            "撩妹司机",
            "长发",
            "一顾倾城",
            "心疼",
            "心形",
            "很孤单",
            "水煮今生",
            "替代品",
            "野性吵醒",
            "粗心",
            "尽情嘲笑",
            "光族",
            "花开浅夏",
            "帅哥",
            "非主流",
            "女生",
            "拥你久暖",
            "阳光",
            "给我背影",
            "明媚如初",
            "宽容心",
            "丝竹轻唱",
            "陌上初安",
            "影伴人久",
            "大爱",
            "老实人",
            "剪刀手",
            "我在寻找",
            "幽默",
            "友情透支",
            "动漫",
            "性格独特",
            "勤劳能干",
            "文字控",
            "清梦扰心",
            "低调",
            "与你初见",
            "体会心痛",
            "爱若逢时",
            "我的最爱",
            "堕落几生",
            "厚道",
            "稳权撑场",
            "姐妹",
            "时尚",
            "无言情话",
            "果断",
            "别爱太满",
            "孤独成性",
            "逍遥小子",
            "搞怪",
            "生生世世",
            "为君倾心",
            "枪打天下",
            "男生",
            "一恋倾城",
            "我失你心",
            "愿而自知",
            "清新动人",
            "盛世流光",
            "才华横溢",
            "独往归途",
            "狂野男孩",
            "话语亲密",
            "情深如许",
            "北沐城歌",
            "有原则",
            "眼前荒芜",
            "美女",
            "旧里迟暮",
            "大叔",
            "青竹予我",
            "混头",
            "电脑高手",
            "后",
            "挚友",
            "南熙寒笙",
            "折子戏",
            "交叠线",
            "少女梦",
            "清风饮露",
            "温柔野兽",
            "空洞猫穴",
            "眼镜",
            "幸福",
            "唯美",
            "风华绝代",
            "深爱与否",
            "自然呆",
            "花天酒地",
            "各生欢喜",
            "宅男",
            "出水芙蓉",
            "治愈系",
            "回忆",
            "个性",
            "帅哥",
            "萝莉",
            "头条美女",
            "花容貌",
            "小清新",
            "风亦有情",
            "笑脸相迎",
            "卖萌",
            "不念过往",
            "折月煮酒",
            "麻利",
            "随遇而安",
            "调皮鬼",
            "离不开",
            "离人毁心",
            "宅女",
            "酒与心事",
            "花蝴蝶",
            "唯美",
            "潜力股",
            "幸福",
            "素年凉音",
            "花心萝卜",
            "小迷糊鬼",
            "先知",
            "倔强孩子",
            "捂眼藏泪",
            "美丽容颜",
            "励志",
            "套路撩人",
            "美女",
            "勿忘初心",
            "海贼王",
            "不如离去",
            "温暖慕城",
            "青梅煮酒",
            "搞笑",
            "小情歌",
            "夏花依旧",
            "孤独成病",
            "骚包",
            "王小美",
            "卡哇伊",
            "浅月流歌",
            "萌",
            "污女你好",
            "老人与海",
            "风情万种",
            "IT民工",
            "委屈",
            "火影忍者",
            "余生浅末",
            "唇情爱人",
            "北染陌人",
            "妩媚",
            "聪慧玲珑",
            "迟钝",
            "蜡笔小新",
            "呼之欲出",
            "逆光",
            "内心冷",
            "悲歌长辞",
            "猫",
            "伤感",
            "优雅气质",
            "旧时模样",
            "又一季",
            "我的旧爱",
            "替我抒情",
            "白鹿萝莉",
            "闺蜜",
            "超拽",
            "意境",
            "情种",
            "高贵",
            "卖萌",
            "吹乱心事",
            "欲望满身",
            "梦入薄凉",
            "爱情",
            "小盆友",
            "咬耳朵",
            "念念不忘",
            "欧美风",
            "沫离伤花",
            "疯女人",
            "搞笑",
            "如梦如幻",
            "相见恨晚",
            "清泪入喉",
            "乐观",
            "爱如死海",
            "离歌倾城",
            "梦中与你",
            "笑弄清风",
            "帅气",
            "成熟",
            "逾期守候",
            "森眸暖光",
            "最初模样",
            "吻",
            "阿宝色",
            "一念悔",
            "忙着老去",
            "丢了温柔",
            "一生醉意",
            "小女人",
            "别烦俄",
            "情定今生",
            "混搭",
            "清风白露",
            "美食家",
            "生活",
            "作茧自缚",
            "如你笨拙",
            "短发",
            "文静",
            "仗义",
            "繁华已尽",
            "注定沧桑",
            "匪气十足",
            "风华绝代",
            "风趣",
            "森系",
            "呆滞与梦",
            "超拽",
            "苟延残喘",
            "一念之间",
            "纵横跋扈",
            "清风与你",
            "分手",
            "你的脸颊",
            "青春",
            "泪不肯走",
            "喝够往事",
            "夜半呻吟",
            "浮生未歇",
            "顽皮",
            "疯言疯语",
            "悲痛",
            "向死而生",
            "魔鬼身材",
            "我放你走",
            "安于此生",
            "爱情公寓",
            "财迷",
            "耍酷",
            "文字",
            "潮流",
            "卡通",
            "心境",
            "歪脖子",
            "温暖",
            "记忆之城",
            "吃货",
            "落单恋人",
            "阿狸",
            "滥情空心",
            "稳坐江山",
            "眼泪私逃",
            "那些",
            "正太",
            "北城南笙"
        )

        // Four columns, so list index i sits at row i / 4 and column i % 4, both counted from 0;
        // for example, index 9 is row 2, column 1.
        vb.rv.layoutManager = GridLayoutManager(this, 4)
        val adapter = MultiTypeAdapter()
        labelIB.colorSelected = Color.parseColor("#6830FF")
        labelIB.bgResId = R.drawable.bg_labe
        // Selection is keyed by the label text, so entries that share the same text share one
        // selected state. A tap removes a selected label, adds an unselected one while fewer than
        // MAX are chosen, and otherwise only shows the limit toast. Every cell with that text is
        // rebound.
        labelIB.onItemClick = { pos, s ->
            if (labelIB.tabs.contains(s))
                labelIB.tabs.remove(s)
            else
                if (labelIB.tabs.size < MAX) labelIB.tabs.add(s)
                else R.string.lebel_max.toast()
            setTitleNum()
            list.forEachIndexed { i, t -> if (t == s) adapter.notifyItemChanged(i) }
        }
        // A null extra leaves the selection empty. Passed-in labels are added without checking MAX
        // or whether they appear in the list. If 12 arrive, the title shows 12 against 10, and
        // taps can only remove labels until the count drops below 10. A passed-in label that is
        // not in the grid still counts and is returned.
        intent.getStringArrayListExtra(DATA)?.let {
            labelIB.tabs.addAll(it)
        }
        // Every item in the list is a String, so every cell is bound by labelIB.
        adapter.register(String::class.java, labelIB)
        adapter.items = list

        vb.rv.adapter = adapter
        // Runs after the seeding above, so the first title already counts the passed-in labels;
        // with 3 passed in it shows 3 against MAX.
        setTitleNum()
    }

    override fun onBackPressed() {
        // The result carries labelIB.tabs in selection order. An unchanged or empty selection is
        // returned the same way.
        val i = Intent()
        i.putStringArrayListExtra(DATA, labelIB.tabs)
        // The result is set before finish so that it reaches the caller. This method calls finish
        // directly instead of super.onBackPressed.
        setResult(resultCode, i)
        finish()
    }

    fun setTitleNum() {
        // The string resource is formatted with the current count first and MAX second. Any change
        // to label_astrict has to keep that argument order.
        vb.titleLayou.tvTitle.text = ResourceHelper.getString(R.string.label_astrict, labelIB.tabs.size, MAX)
    }
}
