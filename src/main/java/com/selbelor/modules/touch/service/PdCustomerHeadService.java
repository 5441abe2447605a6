/*
 * Declares the PdCustomerHead service over MyBatis-Plus IService: id-based add, edit and delete,
 * plus three message operations typed by nested PdAppRq request classes, of which only receive
 * returns data, as a list of PdAppRp.MsgRp.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.dto.PdAppRp;
import com.selbelor.modules.touch.dto.PdAppRq;
import com.selbelor.modules.touch.entity.PdCustomerHead;

import java.util.List;

/**
 * @Description: 经销商消息传递给采购公司配置
 */
public interface PdCustomerHeadService extends IService<PdCustomerHead> {

    void add(PdCustomerHead pdCustomerHead);

    void edit(PdCustomerHead pdCustomerHead);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<PdAppRp.MsgRp> receive(PdAppRq.Receive rq);

    void msgStatus(PdAppRq.MsgStatus rq);

    void reply(PdAppRq.MsgReply rq);
}
