/*
 * Carries data between the game and an SDK layer as JSON text. Login and pay results are turned
 * into JSON strings field by field, while incoming JSON strings are parsed into parameter objects
 * for payment, entering the game and level-up. Every converter catches its own exceptions: the
 * serializers return an empty string and the parsers return a partly filled object. Callers
 * therefore get no error signal beyond the log or the printed stack trace.
 */
package com.zalrilin.galaxywar;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKModelEntity
{
	public static class LoginResult{
		/**
		 * Starts at -1, so a result whose status is never set serializes with that value.
		 */
		public int  statusCode 		= -1;			//状态码
		public int  user_type				 ;			//用户类型
		public String openid			 ;			//用户ID
		public String key				 ;			//验证key
		public String timestamp			 ;			//认证key 对应的 时间戳
		public String des				 ;			//描述
	};

	/**
	 * Keys match the field names one to one, and a null raw throws inside the try and so yields
	 * the empty string.
	 */
	public static String convertLoginResultToJsonStr(LoginResult raw){
		String json_str = "";								//结果jsonStr
		try{
			JSONObject ret = new JSONObject();			//返回结果
			ret.put("statusCode",raw.statusCode);			//状态码
			ret.put("user_type",raw.user_type);				//用户类型
			ret.put("openid"	,raw.openid);				//用户ID
			ret.put("key"		,raw.key);					//验证key
			ret.put("timestamp"	,raw.timestamp);			//验证时间
			ret.put("des"		,raw.des);					//描述			
			json_str = ret.toString();						//转换为JsonString
		}
		catch(Exception ex){
			// Any failure leaves json_str as the empty string it started with.
			Log.e("JSON PARSER ERROR:",ex.toString());		//出现异常
		}
		return json_str;									//返回
	}

	public static class PayResult{
		public int  	statusCode 		= -1;				//状态码
		/**
		 * Defaults differ from LoginResult: category starts at 1 and the strings start empty
		 * rather than null.
		 */
		public int		category			= 1;			//呼出支付类型
		public String 	payRUL				= "";			//支付路径
		public String 	validStr			= "";			//防数据篡改串
		public String 	des					= "";			//描述
	};
	public static String convertPayResultToJsonStr(PayResult raw){
		String json_str = "";								//结果jsonStr
		try
		{
			JSONObject ret = new JSONObject();			//返回结果
			ret.put("statusCode",raw.statusCode);			//状态码
			ret.put("category"	,raw.category);				//呼出支付类型
			ret.put("payRUL"	,raw.payRUL);				//支付路径
			ret.put("validStr"	,raw.validStr);				//防篡改串
			ret.put("des"		,raw.des);					//描述
			
			json_str = ret.toString();						//转换为JsonString
		}
		catch(Exception ex){
			Log.e("JSON PARSER ERROR:",ex.toString());		//出现异常
		}
		return json_str;									//返回
	}
	
	/**
	 * Filled only by convertJsonStrToPayInputParam, and any field it cannot read keeps the Java
	 * default of 0, 0.0 or null.
	 */
	public static class PayInputParam{
		public int		serverID;
		public String	serverName;
		public int		roleID;
		public int		roleSPI;
		public int		roleLevel;
		public String	productName;
		public double	payMoney;
		public String	productLinkId;
		public String	privateParam;
		public String	gameCenterUrl;
		public String	roleName;
		public double	curGoldNum;
		public int		buyType;
		public int		productId;
		public double	buyGoldNum;
		public double	extra_rebate;   //额外返点
		public double   exchange;		//兑换比例
		
	};
	
	public static PayInputParam convertJsonStrToPayInputParam(String jsonString){
		System.out.println("=======convertJsonStrToPayInputParam======");
		// The whole input, including role and payment details, is printed to standard output.
		System.out.println(jsonString);
		PayInputParam  resultVal = new PayInputParam();
		if(resultVal != null){
			try {
				// Keys are read in field order, and each getter throws if its key is missing or
				// cannot be converted, so parsing stops at the first bad key. For example, without
				// roleSPI the object keeps serverID, serverName and roleID, but every later field
				// stays 0, 0.0 or null.
				JSONObject json = new JSONObject(jsonString);
				resultVal.serverID 		= json.getInt("serverID");				//区服ID
				resultVal.serverName 	= json.getString("serverName");			//区服的服务端名称
				resultVal.roleID 		= json.getInt("roleID");				//人物ID
				resultVal.roleSPI 		= json.getInt("roleSPI");
				resultVal.roleLevel 	= json.getInt("roleLevel");				//人物的等级
				resultVal.productName 	= json.getString("productName");		//商品的名称
				resultVal.payMoney 		= json.getDouble("payMoney");			//商品的价值
				resultVal.productLinkId = json.getString("productLinkId");		//商品关联游戏内的商品ID
				resultVal.privateParam 	= json.getString("privateParam");		//私有参数
				resultVal.gameCenterUrl = json.getString("gameCenterUrl");		//游戏中心地址
				resultVal.roleName 		= json.getString("roleName");			//角色名称
				resultVal.curGoldNum 	= json.getDouble("curGoldNum");			//当前金币数
				resultVal.buyType 		= json.getInt("buyType");				//购买类型
				resultVal.productId 	= json.getInt("productId");				//商品ID
				resultVal.buyGoldNum 	= json.getDouble("buyGoldNum");			//购买数量
				resultVal.extra_rebate  = json.getDouble("extra_rebate"); 		//额外返点
				resultVal.exchange 		= json.getDouble("exchange");
			} catch (JSONException e) {
				// The exception is only printed, and the partly filled object is still returned.
				e.printStackTrace();
			}
		}
		return resultVal;
	}
	
	public static class EnterGameParam{
		public int 		enterType;						//进入游戏方式
		public String	openId;							//用户唯一ID
		public int   	userType;						//用户类型
		public int 		roleID;							//角色ID
		public String 	roleName;						//角色名字
		public int 		roleLevel;						//角色等级
		public int 		serverID;						//服务器ID
		public String 	serverName;						//服务器名称
		/**
		 * Read from the loginData key and kept as the string the sender supplied; no date parsing
		 * happens here.
		 */
		public String	loginData;						//登陆时间
		public String   createRoleTime;			//创建角色时间
	};
	
	public static EnterGameParam convertJsonStrToEnterGameParam(String jsonString){
		System.out.println("=======convertJsonStrToEnterGameParam======");
		System.out.println(jsonString);
		EnterGameParam  resultVal = new EnterGameParam();
		if(resultVal != null){
			try {
				// The same first-failure rule applies here: if loginData is missing,
				// createRoleTime also stays null even when it is present.
				JSONObject json = new JSONObject(jsonString);
				resultVal.enterType 	= json.getInt("enterType");				//进入游戏方式
				resultVal.openId 		= json.getString("openId");				//用户ID
				resultVal.userType 		= json.getInt("userType");				//用户类型
				resultVal.roleID 		= json.getInt("roleID");				//角色ID
				resultVal.roleName 		= json.getString("roleName");			//角色名称
				resultVal.roleLevel 	= json.getInt("roleLevel");				//角色等级
				resultVal.serverID 		= json.getInt("serverID");				//区服ID
				resultVal.serverName 	= json.getString("serverName");			//区服名称
				resultVal.loginData 	= json.getString("loginData");			//进入游戏时间
				resultVal.createRoleTime = json.getString("createRoleTime");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resultVal;
	}
	
	public static class LevelupParam{
		public int 		roleLevel;						//角色等级
		public String	roleLevelupTime;				//角色升级时间
	};
	
	public static LevelupParam convertJsonStrToLevelupParam(String jsonString){
		System.out.println("=======convertJsonStrToLevelupParam======");
		System.out.println(jsonString);
		LevelupParam  resultVal = new LevelupParam();
		if(resultVal != null){
			try {
				JSONObject json = new JSONObject(jsonString);
				// Both keys are required; if roleLevel is missing, roleLevelupTime is never read,
				// so it stays null and roleLevel stays 0.
				resultVal.roleLevel 	= json.getInt("roleLevel");					//角色等级
				resultVal.roleLevelupTime 	= json.getString("roleLevelupTime");	//角色升级时间
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resultVal;
	}
}
