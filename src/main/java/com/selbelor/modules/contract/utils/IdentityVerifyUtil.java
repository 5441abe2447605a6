/*
 * Fetches an access token from an OA server in two steps: regist posts the app id and a locally
 * generated public key in headers and, on status "true", stores the server key and secret, then
 * getToken encrypts that secret with the server key and posts it to the token endpoint.
 * getHttpHeads builds later request headers from a token, an encrypted user id and a server key.
 * Callers get the shared instance from getInstance. Most failures are only logged or printed, so
 * results come back null.
 */
package com.selbelor.modules.contract.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import weaver.rsa.security.RSA;

@Service
public class IdentityVerifyUtil {

	private static final Logger log = LoggerFactory.getLogger(IdentityVerifyUtil.class);

	public static final String APPID = "YOUR_APP_ID";
	
	
	/**
	 * Read from StaticConfig when the instance is built, so the Spring context must be up before
	 * the first getInstance call.
	 */
	private String HOST = (String) ((StaticConfig) SpringContextUtils.getBean(StaticConfig.class)).getConfig().get("service.oaHost");

	private String SPK = null;
	private String SECRET = null;

	/**
	 * One shared instance per JVM; getInstance is synchronized so creation runs at most once.
	 */
	private static IdentityVerifyUtil instance;

	/**
	 * Registration runs on first creation; if it fails, SPK and SECRET stay null until getToken
	 * runs it again.
	 */
	public static synchronized IdentityVerifyUtil getInstance() {
		if(instance == null) {
			instance = new IdentityVerifyUtil();
			instance.regist();
		}

		return instance;
	}

	private IdentityVerifyUtil() {}

	/*验证注册
	 * 
	 */
	private void regist() {
		HttpManager http = new HttpManager();

		Map<String,String> heads = new HashMap<String,String>();
		RSA rsa=new RSA();
		String cpk = rsa.getRSA_PUB();
		
		heads.put("appid", APPID);
		heads.put("cpk", cpk);
		log.info("******************************************cpk*****返回参数*****"+cpk);
		try {
			log.info("******************************************regist()***参数*****"+heads);
			log.info("******************************************regist()***HOST*****"+HOST);
			// An empty map is passed as the body; all registration data travels in the headers.
			String data = http.postDataSSL(HOST+"/api/ec/dev/auth/regist", new HashMap<String,String>(), heads);
    		log.info("******************************************regist*return*data***返回参数*****"+data);
			if(data != null) {
				JSONObject result = JSON.parseObject(data);

				// Any status other than the string "true", or a missing one, leaves SPK and SECRET
				// unchanged, which is null after a failed first run.
				if("true".equals(result.getString("status"))) {
					this.SPK = result.getString("spk");
					// The key is read as "secrit", the spelling this code expects in the server
					// reply.
					this.SECRET = result.getString("secrit");
					log.info("****************************SECRET**************data***返回参数*****"+(this.SECRET != null));
				}

			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}


	/*获取开发过程接口token，应用授权码
	 */
	public String getToken() {
		String getToken=null;
		HttpManager http = new HttpManager();
		Map<String,String> heads = new HashMap<String,String>();

		synchronized(this) {
			// The check sits inside the lock, so a thread that waited here sees values stored by
			// another thread's regist and does not register again.
			if(this.SECRET == null || this.SPK == null) {
				regist();
			}
		}

		// 生成一个加密对象
		RSA rsa = new RSA();

		// secret使用对方公钥加密
		String secret = rsa.encrypt(null,this.SECRET,null,"utf-8",this.SPK,false);

		heads.put("appid", APPID);
		heads.put("secret", secret);
		try {
			String data = http.postDataSSL(HOST+"/api/ec/dev/auth/applytoken", new HashMap<String,String>(), heads);
			if(data == null)throw new ELSBootException("无法连接OA系统接口，请联系OA人员");
			JSONObject res = JSON.parseObject(data);
			if("true".equals(res.getString("status"))){
				log.info("****************返回********OAtoken*************"+(res.getString("token") != null));
				getToken= res.getString("token");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		// Stays null when the reply is missing, unparsable or has a status other than "true".
		return getToken;


	}

	/*构建带token和加密userid的请求头*/
	public static Map<String,String> getHttpHeads(String token,String userid,String spk) {
		Map<String,String> heads = new HashMap<String,String>();
		heads.put("token", token);
		heads.put("appid", APPID);

		RSA rsa = new RSA();
		log.info("***************************加密前的userid***********************"+userid);
		// userid类型的数据，使用对方公钥，加密头信息
		String secretUserid = rsa.encrypt(null,userid,null,"utf-8",spk,false);
		log.info("***************************加密后的userid***********************"+secretUserid);
		heads.put("userid", secretUserid);
		
		return heads;
	}
	public String getSPK() {
		return SPK;
	}
	
	public String getSECRET() {
		return SECRET;
	}

}
