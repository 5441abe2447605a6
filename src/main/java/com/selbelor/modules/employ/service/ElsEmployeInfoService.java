/*
 * Service contract for employee info records. Add and edit take the record together with a list of
 * purchase attachments, and deletion works by a single id or an id list. Further operations cover
 * department synchronisation, building default values for an account and user, and importing rows
 * in batches.
 */
package com.selbelor.modules.employ.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;

import java.util.List;

/**
 * @Description: 员工信息表
 */
public interface ElsEmployeInfoService extends IService<ElsEmployeInfo> {

    /**
     * 添加
     *
     * @param elsEmployeInfo
     */
    void add(ElsEmployeInfo elsEmployeInfo, List<PurchaseAttachment> list);

    /**
     * 修改
     *
     * @param elsEmployeInfo
     */
    void edit(ElsEmployeInfo elsEmployeInfo, List<PurchaseAttachment> list);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 同步用户的部门信息
     */
    void syncUserDepartment();

    /**
     * 构建默认值
     * @param elsAccount
     * @param userName
     * @return
     */
    ElsEmployeInfo buildDefaultValue(String elsAccount, String userName, String username);

    /**
     * Takes the rows to import, the owning account, the logged-in user and a batch number.
     */
    void importElsEmployeInfo(List<ElsEmployeInfo> dataList, String elsAccount, LoginUser loginUser, String batchNo);

    void saveImportData(List<ElsEmployeInfo> successData);
}
