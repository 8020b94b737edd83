/*
 * Groups phone model identifiers into nested enums, one for each listed maker plus a mixed
 * OTHERPHONE group. The enums have no fields or methods, so each constant carries only its name
 * and ordinal. Every constant starts with an underscore, which lets names that begin with a digit,
 * such as _3GW100 and _5855, be legal Java identifiers.
 */
package com.tencent.qqphonebook.phonemodel.interfaces;

public interface IphoneModelConfig
{
	static enum OTHERPHONE {
		_A6388, _A8188,

		//索尼爱立信
		_E10I, _X10I, _U20I, _E15I, _ST25I, _MT15I, _R800I, _SK17I, _E16I,
		
		//LG
		_GT540,_LG_P500, _LG_P990, _LG_P970,
		_3GW100,
		
		//联想手机
		_LENOVO_A60, _LENOVO_P70, 
		_LENOVO_A750, _LENOVO_A789, _LENOVO_A366T,
		
		//中兴手机
		_ZTE_C_N600, _ZTE_T_U880, _ZTE_T_U960S, _ZTE_T_U960, _ZTE_C_N760, _ZTE_C_R750, _ZTE_U_V880, _ZTE_U_X850,_ZTE_C_N880S,
		
		//魅族手机
		_MEIZU_M9, _MEIZU_MX,
		_D530, _N930,  
		_D539, _5855,  

		//Dell
		_DELL_V04B,
			
		_W606,_ALCATEL_OT_980,
		
		_LIQUID,
		_HE_N6E,
		//华硕手机
		_GARMIN_ASUS_A10,
		
		_E800,
		_MOTOROLA_XT502,
		_R801,
		_JY_G2
	}	
	
	static enum XIAOMI {
		//小米手机
		_MI_ONE_C1
	}
	
	static enum SAMSUNG {
		_SHW_M110S, _SCH_I909, _GT_I5700, _NEXUS_S, _SCH_I579,

		_GT_T959, _SCH_I559, _GT_I6500U,
	
		_SCH_I569, _GT_I9008L, _GT_S5570, _GT_S5830,
		
		_GT_I9300, _GT_I9225,
		_GT_I9100G, _GALAXY_NEXUS, _GT_N7000, _GT_S5820
	}

	static enum HUAWEI {
		_PULSE, 
		_U8500_HIQQ,
		_PULSE_MINI, _C8600, _HUAWEI_U8800,
		
		_C8500, _C8650, _U8510, _C8500S
	}
	
	
	static enum HTC {
		_HTC_EVO_3D_X515M,_HTC_ARIA_A6380,
		_HTC_TATTOO, _PC36100, _HTC_LEGEND,
	
		_T_MOBILE_MYTOUCH_3G_SLIDE, _HTC_WILDFIRE_S_A510E, _HTC_DESIRE_S, _HTC_A6390,
		
		_HTC_WILDFIRE,
		_DESIRE_HD, _HTC_SENSATION_Z710E, _HTC_ONE_X,  _HTC_INCREDIBLE_S, _HTC_A6388, _HTC_T328D, _HTC_T328W, _HTC_Z510D,
		_HTC_T528W;
	}
	
	static enum MOTOROLA {
		/**
		 * _MOTOROLA_XT502 here is a separate constant from OTHERPHONE._MOTOROLA_XT502, so code has
		 * to qualify it by its enum to get the right one.
		 */
		_ME511, _ME501, _MB525, _ME525, _XT800, _MB502, _ME502, _XT800W, _XT806, _MOTOROLA_XT502, _XT301, _ME860, _MOTOA953, _DROIDX,
		_XT701, _XT928, _XT702; 
	}
	
	static enum HISENSE {
		_EG968B, _E90, _HS_E90, _HS_E910,
		_HS_U8; 
	}
}
