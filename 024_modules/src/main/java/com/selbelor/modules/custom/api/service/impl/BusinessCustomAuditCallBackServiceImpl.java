package com.selbelor.modules.custom.api.service.impl;

import com.selbelor.modules.custom.adapter.BusinessCustomAdapter;

import org.springframework.stereotype.Service;

/**
 * 审核回调
 **/
@Service("businessCustomAuditCallBackServiceImpl")
public class BusinessCustomAuditCallBackServiceImpl extends BusinessCustomAdapter {

}
