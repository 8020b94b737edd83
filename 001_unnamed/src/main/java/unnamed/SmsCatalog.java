/*
 * Builds lists of category and SMS message objects from hard-coded tables whose entries pack
 * fields joined by ",,,". loadCategories turns each category string into a CategoryInfo, and
 * loadSmsByType scans four groups of ten messages, keeping those whose type field equals its
 * argument. isValidType checks a number against the four type codes that tag the message groups.
 * Both load methods set both tables to null before returning, so each instance supports only one
 * load call; a later call reaches a null array.
 */
package unnamed;

import BELNONOR.CategoryInfo;
import BELNONOR.SmsInfo;

import java.util.ArrayList;
import java.util.List;

public class SmsCatalog {

	/**
	 * Positions of the fields after splitting an entry: id, then name or message text, then (for
	 * messages only) type code.
	 */
	int idIndex = 0;
	int nameIndex = 1;
	int typeIndex = 2;

	/**
	 * Used both to build entries and to split them; String.split reads it as a regex, and commas
	 * are not special, so it splits literally.
	 */
	String separator = ",,,";
	/**
	 * Entries are "id,,,name"; list order becomes each CategoryInfo's seq.
	 */
	String[] categories = {
		"12"+separator+"春节-祝福朋友",
		"17"+separator+"春节-祝福亲人",
		"36"+separator+"春节-祝福同事",
		"18"+separator+"春节-祝福爱人",
		"37"+separator+"鲸鱼表情",
		"35"+separator+"符号图案-表情",
		"30"+separator+"符号图案-祝福",
		"31"+separator+"符号图案-爱情",
		"34"+separator+"符号图案-动物",
		"29"+separator+"符号图案-其他",
		"16"+separator+"生日祝福",
		"22"+separator+"日常问候",
		"19"+separator+"趣味恶搞",
		"27"+separator+"周末祝福"};

	/**
	 * The same four codes appear as the type field of the four message groups, in group order.
	 */
	public static final byte[] typeCodes = {12, 17, 36, 18};

	/**
	 * Entries are "id,,,text,,,type"; every entry in a group carries that group's type code.
	 */
	String[][] smsGroups = {
			{
				"595"+separator+"祝你新年交好运、开洋荤、泡洋妞、洋洋得意发大财。加班发美元，奖金发欧元，红包发港元。"+separator+"12",
				"584"+separator+"郑重声名:此条短信不曾转发、不曾见过、包装质朴、情真意浓、原装正版、翻版必究、如有雷同、实属巧合。龙年快乐!"+separator+"12",
				"161"+separator+"祝你天天pretty,时时happy,分分healthy,秒秒lucky,永不lonely,多多money! happy new year!"+separator+"12",
				"160"+separator+"祝你一帆风顺，二龙腾飞，三羊开泰，四季平安，五福临门，六六大顺，七星高照，八方来财，九九同心，十全十美。"+separator+"12",
				"159"+separator+"新的1年开始，祝好事接2连3，心情4季如春，生活5颜6色，7彩缤纷，偶尔8点小财，烦恼抛到9霄云外！请接受我10心10意的祝福。祝新春快乐！"+separator+"12",
				"158"+separator+"愿你一年365天天天开心，8760小时时时快乐，5256000分分分精彩，31536000秒秒秒幸福！"+separator+"12",
				"157"+separator+"希望这是你收到的第一条祝福，比我早的统统和谐掉，让我抢个沙发坐坐；煽情的话放在心里，要低调；我发的不是短信，是祝福；春节需要快乐，你懂的。^_<@_@"+separator+"12",
				"156"+separator+"虽然神马都是浮云，但你要文明，做个老湿人；有点成绩不要荡漾，这样才能妥妥的；希望你在龙年能做个既不坑爹又很给力的好童鞋。新春快乐！"+separator+"12",
				"155"+separator+"祝您(吸气)一帆风顺二龙腾飞三羊开泰四季平安五福临门六六大顺七星高照八方来财九九同心十全十美百事亨通千事吉祥万事如意！祝新年吉祥如意！"+separator+"12",
				"154"+separator+"祝你今天：开怀地笑〔□0□〕温柔地睡(--)天真地发呆〔+.+〕放心地酒醉〔@.@〕最后再送你一朵红玫瑰@>—>——天天都有好心情。新年快乐！"+separator+"12"},
			{
				"602"+separator+"爆竹辞旧岁，欢喜过大年；爆竹炸上天，来年赚一圈；爆竹炸得响，钱财如水淌；爆竹炸最后，钞票赚得厚；爆竹时时放，来年旺旺旺！愿除夕快乐！"+separator+"17",
				"191"+separator+"【祝】字先发，【您】别牵挂，【龙】行天下，【年】闹中华，【健】排老大，【康】是灯塔，【快】垫脚下，【乐】绽心花，【平】起大驾，【安】稳上马，【幸】把门拉，【福】到您家！祝你龙年幸福平安"+separator+"17",
				"190"+separator+"龙年到，吉祥到，祝你乐逍遥：多一点欢笑，少一点烦恼；多一点钞票，少一点烦躁；多一龙年少，少一点衰老；多一点幸福，少一点困扰。新春快乐！"+separator+"17",
				"189"+separator+"【春】来喜气洋，【节】日快乐爽，【祝】愿大吉祥，【福】禄寿禧康；【万】贯财进仓，【事】业更辉煌，【如】日中天强，【意】气风发旺。"+separator+"17",
				"188"+separator+"新春马上到，对联贴门照；烟花绽夜空，欢声显热闹；电话短信来问好，合家欢聚笑一笑；健康围绕财运招，幸福生活常拥抱。新春快乐！"+separator+"17",
				"187"+separator+"春节又来到，短信问您好。孩子成长好，我们事业好，长辈身体好，夫妻感情好，邻里关系好，社会和谐好，祖国发展好。数好归一好，生活节节高。"+separator+"17",
				"186"+separator+"新年到来新祝愿，祝你全家都喜欢。亲戚朋友相互串，过年都是这习惯。祝你事业多灿烂，祝你能中五百万。祝你生活有改变，祝你梦想都实现"+separator+"17",
				"185"+separator+"祈愿您及家人上班的收入好上学的成绩好上台的功名好上市的生意好上路行车交通好上街购物真货好上桌胃口好上床瞌睡好龙年时时事事上好上上好！"+separator+"17",
				"184"+separator+"是您指引我走出第一步，帮助我找到以后的路，谢谢您，妈妈!祝您新年快乐，身体健康，永远开心"+separator+"17",
				"183"+separator+"岁月的摺子，修饰了您的棱角，您的脾气也慈祥了不少，当然偶尔还会“跳跳脚”，那是您青春不老，其实都怪我也不是个顺毛鸟!愿老爸开心，少发愁了!老爸，新年快乐!"+separator+"17"},
			{
				"603"+separator+"除夕除夕，除去烦恼，除去霉运，迎接美好希望；守岁守岁，守住健康，守住平安，祈祷幸福一生；迎新迎新，迎来快乐，迎来生意隆兴。祝除夕夜吉祥快乐！"+separator+"36",
				"601"+separator+"春节的脚步近了，除夕的钟声响了，新年的饺子吃了，拜年的祝福送了，孩子的红包给了，收到的信息回了，看短信的人笑了，漂泊的心回家了，团团圆圆！"+separator+"36",
				"600"+separator+"除夕到，放鞭炮：一响鸿运照；二响忧愁抛；三响烦恼消；四响财运到；五响收入高；六响身体好；七响心情妙；八响平安罩；九响幸福绕；十响事业节节高！"+separator+"36",
				"599"+separator+"趁着：迎新的钟声还未敲响，辞旧的爆竹还未点燃，除夕的晚会还在排练，众人的祝福还在弦上。提早祝你和你全家：新春好、万事顺、合家欢、年运旺！"+separator+"36",
				"598"+separator+"^o^新禧已到，向你问好。祝你：笑口常开，快乐每分每秒；开心播报，时时喜上眉梢；如愿之年，事事如意顺好；万千祝福，礼到意到福到！新年快乐！"+separator+"36",
				"597"+separator+"恭祝你身体健康，值此新春佳节来临之际。工作顺利，生活美满，阖家欢乐！愿你今后的日子里烦恼少一点，直到消失，幸福多一点，直到永远！"+separator+"36",
				"596"+separator+"年之初，信息传；字不多，情无限；兴致好，拜大年；事业兴，家美满；身体好，多挣钱；敬长者，爱少年；朋友多，结善缘；欢笑声，到永远。春节好！ "+separator+"36",
				"594"+separator+"谢谢您对我的帮助，让新春带去我的祝福，祝您身体健康，万事如意！"+separator+"36",
				"593"+separator+"在此春节之际，我同夫人向你及你的家人致以节日的问候，并祝你们节日快乐、事业有成、家庭幸福。"+separator+"36",
				"592"+separator+"新春将至，我独家买断祝福，让快乐频繁为你播出，幸福不间断滚动播放，好运轮番为你重播，健康保持一直在播，播不完新春祝福，谨祝你锦上添花。"+separator+"36"},
			{
				"579"+separator+"从现在起只疼你一个人，宠你，不骗你，答应你的每一件事都会做到，对你讲的每一句话都是真心，不欺负你、打你、骂你，要相信我，别人欺负你我会在第一时间帮助你，你开心就陪你开心，你不开心就哄你开心，永远觉得你是最漂亮的，在梦里也会见到你，在心里只有你!亲爱的，新年快乐！"+separator+"18",
				"578"+separator+"相聚的日子都只为酝一杯浓酒，酿流动相思，在新年的鞭炮声中凝视你如此迷人的面庞，只想对你说：爱你一万年!"+separator+"18",
				"224"+separator+"世上没有开始就熟悉的面孔，只有相遇之后的相识相知；世上没有前世既定的缘分，只有五百年后今时的重逢；茫茫人海中，你就是我一生的爱恋！亲爱的，新年快乐！"+separator+"18",
				"223"+separator+"如果世界只剩10分钟，我会和你一同回忆走过的风风雨雨；如果世界只剩3分钟，我会深情地吻你；如果世界只剩1分钟，我会说60次我爱你。祝你年年快乐！"+separator+"18",
				"222"+separator+"我只在乎你，就像小鸟需要翅膀，鱼儿离不开水，不得春风花不开。珍惜与你走过的每一天，在乎和你共度的每一年。祝你新年快乐！天天快乐O(∩_∩)O"+separator+"18",
				"221"+separator+"不管是晴天、阴天、雨天，能见到你的一天，就是晴朗的一天；不管是昨天、今天、明天，能和你在一起的一天，就是美好的一天。祝宝贝新年快乐！(*^◎^*)"+separator+"18",
				"220"+separator+"在错的时间遇上对的人是一场心伤；在对的时间遇上错的人是一声叹息；在对的时间遇上对的人是一生幸福。我想我是幸福的！祝你新年快乐！"+separator+"18",
				"219"+separator+"新年快乐！亲爱的，因为牵了你的手，所以要抓住你的手。给你幸福给你快乐相伴永远！我爱你！ 在我记忆的画屏上增添了许多美好的怀念，似锦如织！愿所有的欢乐都陪伴着你直到永远"+separator+"18",
				"218"+separator+"我的手愿放在你手里，握手深情甜如蜜；我的心愿靠在你心里，心心相印永不渝。我的眼愿看在你眼里，望一眼柔情时空也停。新年到了，祝你幸福快乐"+separator+"18",
				"217"+separator+"从未做过贼，却想偷个给你！从未坑过谁，却想骗个快乐给你！从未害过谁，却想拐个开心给你！从未赖过谁，却想抢个平安给你！祝你新春佳节快乐！"+separator+"18"}};

	/**
	 * Linear scan; the byte elements widen to int for the comparison, so 36 matches the stored 36
	 * and any other value returns false.
	 */
	public static boolean isValidType(int type) {
		boolean isValidType = false;
		for(int i=0; i<typeCodes.length; i++) {
			if(typeCodes[i] == type) {
				isValidType = true;
				break;
			}
		}
		return isValidType;
	}

	public List loadCategories() {
		List categoryList = new ArrayList();
		for(int i=0; i<categories.length; i++) {
			String[] arr = categories[i].split(separator);
			CategoryInfo ci = new CategoryInfo();
			// Integer.parseInt throws NumberFormatException if the id field is not numeric.
			ci.setClassid(Integer.parseInt(arr[idIndex]));
			ci.setName(arr[nameIndex]);
			ci.setVertime(0);
			// seq is the array position, so the first category gets 0.
			ci.setSeq(i);
			categoryList.add(ci);
		}
		//Release resources
		categories = null;
		smsGroups = null;
		return categoryList;
	}

	public List loadSmsByType(int type) {
		List smsList = new ArrayList();
		for(int j=0; j<smsGroups.length; j++) {
			// The bound of 10 matches the size of every group in smsGroups.
			for(int i=0; i<10; i++) {
				String[] arr = smsGroups[j][i].split(separator);
				// Every entry is parsed before filtering; a type code with no matching entries
				// yields an empty list.
				int stype = Integer.parseInt(arr[typeIndex]);
				if(stype == type) {
					SmsInfo si = new SmsInfo();
					si.setSmsid(Integer.parseInt(arr[idIndex]));
					si.setSms(arr[nameIndex]);
					// Derived from group and entry position: group 2, entry 3 gives 2*3+1 = 7, and
					// entries in group 0 all get 1.
					si.setSeqid(j*i+1);
					smsList.add(si);
				}
			}
		}
		//Release resources
		categories = null;
		smsGroups = null;
		return smsList;
	}
}
