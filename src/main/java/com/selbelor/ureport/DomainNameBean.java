/*
 * Supplies a one-row dataset holding the service address configured under "els.service.address" in
 * the Spring Environment. It comes either as a map entry under "domain" or as a BeanMsg with
 * doMainPath set. The three arguments are ignored, and each call reads the property again, using a
 * built-in fallback when it is not configured.
 */
package com.selbelor.ureport;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.entity.BeanMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 获取域名
 */
@Component
public class DomainNameBean{

	private Logger log = LoggerFactory.getLogger(DomainNameBean.class);

	/**
	 * 获取域名
	 * @param dsName
	 * @param datasetName
	 * @param parameters
	 * @return
	 */
	public List<Map<String,Object>> getDomainName(String dsName, String datasetName, Map<String,Object> parameters) {
		// The Environment is looked up through SpringContextUtils on each call instead of being
		// injected.
		Environment env = SpringContextUtils.getBean(Environment.class);
		String property = env.getProperty("els.service.address","https://v5sit-");
		// 行数据
		Map<String,Object> hashMap = new HashMap();
		hashMap.put("domain",property);

		List<Map<String,Object>> list = new ArrayList<>();
		list.add(hashMap);
		return list;
	}

	/**
	 * 获取域名  返回实体类
	 * @param dsName
	 * @param datasetName
	 * @param parameters
	 * @return
	 */
	public List<BeanMsg> listDomainName(String dsName, String datasetName, Map<String,Object> parameters) {
		Environment env = SpringContextUtils.getBean(Environment.class);
		String property = env.getProperty("els.service.address","https://v5sit-");
		// 行数据
		BeanMsg beanMsg = new BeanMsg();
		beanMsg.setDoMainPath(property);


		// The result always holds exactly one element.
		List<BeanMsg> list = new ArrayList<>();
		list.add(beanMsg);
		return list;
	}


}
