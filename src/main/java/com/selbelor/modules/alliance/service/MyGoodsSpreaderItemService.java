package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;
import java.util.List;

/**
 * @Description: 联盟推广员列表信息
 */
public interface MyGoodsSpreaderItemService extends IService<MyGoodsSpreaderItem> {

    List<MyGoodsSpreaderItem> selectByMainId(String mainId);

    /**
     * The line is identified by head id together with the target account and its sub-account, not
     * by its own id.
     */
    MyGoodsSpreaderItem getMyGoodsSpreaderItem(String headId, String toElsAccount, String toSubAccount);

    void softDelete(String headId, String toElsAccount, String toSubAccount);

    /**
     * Keyed by relation id, account and openId instead of head id and sub-account.
     */
    MyGoodsSpreaderItem getH5MyGoodsSpreaderItem(String relationId, String elsAccount, String openId);
}

