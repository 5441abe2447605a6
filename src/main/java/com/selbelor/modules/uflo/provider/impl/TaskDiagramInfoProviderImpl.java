/*
 * Builds the hover label for a uflo diagram task node from the tasks on that node. getInfo lists,
 * for each task, its owner, assignee and creation time, plus its end time once the task is
 * finished. Each part ends with "\r". getUserInfo rewrites each owner or assignee account through
 * ElsSubAccountService, so every person shown costs one lookup.
 */
package com.selbelor.modules.uflo.provider.impl;

import com.bstek.uflo.diagram.TaskDiagramInfoProvider;
import com.bstek.uflo.diagram.TaskInfo;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 任务节点标签自定义显示处理类
 */
@Component
public class TaskDiagramInfoProviderImpl implements TaskDiagramInfoProvider {

    /**
     * Both timestamps use this pattern, which gives second precision.
     */
    private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    
    @Autowired
    private ElsSubAccountService elsSubAccountService;
	
    /**
     * 是否禁用本扩展功能
     */
    @Override
    public boolean disable() {
        // Always false, so the diagram always uses this provider.
        return false;
    }

    /**
     * 拼接任务的所有人、处理人、创建时间及完成时间（有则显示），多个任务时按"任务N:"分组缩进显示
     * @param nodeName
     * @param tasks
     */
    @Override
    public String getInfo(String nodeName, List<TaskInfo> tasks) {
        // Stays null when tasks is null or empty, so getInfo then returns null rather than an
        // empty string.
        StringBuffer sb = null;
        if(tasks!=null && tasks.size()>0){
            sb = new StringBuffer();
            // Several tasks are grouped under "任务1:", "任务2:" and so on, with their fields indented
            // two spaces. A single task is shown without a heading or indent.
            if(tasks.size()>1){
                for(int i=0;i<tasks.size();i++){
                    TaskInfo task = tasks.get(i);
                    sb.append("任务"+(i+1)+":"+"\r");
                    sb.append("  "+"所有人："+ getUserInfo(task.getOwner())+"\r");
                    sb.append("  "+"处理人："+getUserInfo(task.getAssignee())+"\r");
                    sb.append("  "+"创建时间："+ DateFormatUtils.format(task.getCreateDate(),YYYY_MM_DD_HH_MM_SS)+"\r");
                    // The end time only appears for finished tasks. Unfinished ones show creation
                    // time only.
                    if(task.getEndDate()!=null){
                        sb.append("  "+"完成时间："+ DateFormatUtils.format(task.getEndDate(),YYYY_MM_DD_HH_MM_SS)+"\r");
                    }
                }
            }else{
                TaskInfo task = tasks.get(0);
                sb.append("所有人："+getUserInfo(task.getOwner())+"\r");
                sb.append("处理人："+getUserInfo(task.getAssignee())+"\r");
                sb.append("创建时间："+ DateFormatUtils.format(task.getCreateDate(),YYYY_MM_DD_HH_MM_SS)+"\r");
                if(task.getEndDate()!=null){
                    sb.append("完成时间："+ DateFormatUtils.format(task.getEndDate(),YYYY_MM_DD_HH_MM_SS)+"\r");
                }
            }
        }
        if(sb!=null){
            return sb.toString();
        }
        return null;
    }
    
    /**
     * 将"主账号_子账号"形式的账号转换为"子账号_姓名"，查不到时原样返回
     */
    private String getUserInfo(String account) {
    	
    	if (StringUtils.isNotBlank(account)) {
    		
    		// An account without "_" is returned as is, with no service lookup.
    		if (account.contains("_")) {
    			
    			// Limit 2 splits only at the first underscore, e.g. "a_b_c" gives "a" and "b_c",
    			// so a sub-account containing "_" stays whole.
    			String[] arr = account.split("_", 2);
    			
    			ElsSubAccount ac = elsSubAccountService.getByAccount(arr[0], arr[1]);
    			
    			if (ac != null) {
    				return ac.getSubAccount() + "_" + ac.getRealname();
    			}
    			
    		}
    		
    	}
    	
    	// Also reached when the account is blank or the lookup finds nothing, so callers get the
    	// raw value rather than null.
    	return account;
    	
    }
    
    
}
