/*
 * Post-processes a speech recognition result JSONObject in place. A trailing Chinese full stop is
 * cut from its "Result" text. For the "openMenu" request type, that text is matched against the
 * menu permissions of the logged-in sub-account, which are fetched over RPC for the current
 * tenant. Matching first keeps menus whose name is a substring of the text, then falls back to any
 * menu with a positive similarity score, then picks the highest-scoring one and writes optType and
 * optObject back into the result. Other request types get only the full-stop trimming.
 */
package com.selbelor.modules.translate.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.translate.service.TranslateService;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class TranslateServiceImpl implements TranslateService {

    @Override
    public void buildResult(JSONObject result, String requestType) {
        //获取识别内容
        String audioText = result.getString("Result");
        //去除结尾句号
        if (StrUtil.isNotBlank(audioText) && audioText.endsWith("。")){
            // Only one trailing 。 is removed, so "打开首页。" becomes "打开首页"; the matching below still
            // uses the local audioText, which keeps the stop.
            result.put("Result",audioText.substring(0, audioText.length()-1));
        }

        //根据语音命令进行路由
        if ("openMenu".equals(requestType)) {
            //查询当前账号权限菜单
            List<PermissionDTO> permissionList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getPermissionByAccount(TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());
            log.info("permissionList_size:" + permissionList.size());
            //过滤掉菜单类型为2的数据
            List<PermissionDTO> muenList = permissionList.stream().filter(o -> o.getMenuType() != 2).collect(Collectors.toList());
            //根据语音指令内容去比较权限菜单集合 这里使用包含关系
            List<PermissionDTO> resultList = muenList.stream().filter(o -> audioText.contains(o.getName())).collect(Collectors.toList());
            //如果包含匹配结果为空 进行相似度匹配
            if (resultList.isEmpty()){
                // Reached only when no menu name is a substring of the text; contains() admits any
                // menu whose similarity score is above zero.
                resultList = muenList.stream().filter(o -> contains(audioText,o.getName())).collect(Collectors.toList());
            }
            log.info("resultList_size:" + resultList.size());
            if (resultList.isEmpty()){
                //错误
                result.put("optType","error");
                result.put("optObject","未正确识别操作指令");
            }else {
                //正常 路由 - 相似度(不严谨) ，取唯一结果
                result.put("optType","openMenu");
                resultList.forEach(item ->{
                    //设置菜单相似度
                    item.setSortNo(StrUtil.similar(audioText,item.getName()));
                });
                // The list is non-empty in this branch, so get() always finds a value; on equal
                // scores the earlier menu in the list is kept.
                PermissionDTO dto = resultList.stream().max(Comparator.comparing(PermissionDTO::getSortNo)).get();
                result.put("optObject",dto);
            }
        }
    }

    private boolean contains(String audioText, String name){
        double similar = StrUtil.similar(audioText, name);
        if (similar > 0){
            return true;
        }
        return false;
    }

    public static void main(String[] args) {
        String a = "打开首页";
        String b = "打印模板";
        double similar = StrUtil.similar(a, b);
        System.out.println(similar);
    }
}
