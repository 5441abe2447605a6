/*
 * Pulls the current day's inspection results from an external MySQL view over plain JDBC and
 * upserts them into the local InspectionResult table. execute calls getInspectionResultView,
 * stamps every row with one fixed account value, then looks up stored rows by inspection batch.
 * Rows whose batch is already stored take that row's id and are updated; the rest get a fresh id
 * and are inserted. If no batch is stored yet, the whole list is saved at once. Because execute is
 * transactional, a runtime exception from either batch write rolls back both.
 */
package com.selbelor.modules.inspection.job;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.inspection.entity.InspectionResult;
import com.selbelor.modules.inspection.service.InspectionResultService;
import com.selbelor.modules.system.util.SrmCallInterfaceUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service("inspectionResultCreatedJob")
public class InspectionResultCreatedJob implements JobRpcService {
    @Autowired
    private InspectionResultService inspectionResultService;
    @Autowired
    private SrmCallInterfaceUtil srmCallInterfaceUtil;

    /**
     * URL, USER and PASSWORD are the JDBC settings for the external database, read only by
     * getInspectionResultView.
     */
    @Value("${inspection.url}")
    private String URL;
    @Value("${inspection.user}")
    private String USER;
    @Value("${inspection.password}")
    private String PASSWORD;

    /**
     * The job parameter is not read; each run syncs whatever the view returns for the current day,
     * so rerunning it the same day updates rows rather than duplicating them.
     */
    @Transactional
    @Override
    public void execute(String parameter) {
        List<InspectionResult> entityList = new ArrayList<>();
        entityList = getInspectionResultView();
        // An empty list ends the run with no local query or write; getInspectionResultView also
        // returns empty when its fetch throws, since it catches its own exceptions.
        if (entityList.isEmpty()) {
            return;
        }
        entityList.forEach(it->{
            it.setElsAccount("2359110");
        });
        List<String> stringList = entityList.stream().map(InspectionResult::getInspectionBatch).collect(Collectors.toList());
        LambdaQueryWrapper<InspectionResult> wrapper = new LambdaQueryWrapper<>();
        // Only batch and id are selected because the lookup needs just the batch-to-id pairing.
        wrapper.select(InspectionResult::getInspectionBatch, InspectionResult::getId);
        // The batch list is never empty here, since an empty fetch returns before this point.
        wrapper.in(InspectionResult::getInspectionBatch, stringList);
        List<InspectionResult> inspectionResultList = inspectionResultService.list(wrapper);
        List<InspectionResult> entityInsertList = new ArrayList<>();
        List<InspectionResult> entityUpdateList = new ArrayList<>();
        if(inspectionResultList.size()>0) {
            // If two stored rows share a batch, the merge keeps the later one, e.g. (B1,id1) then
            // (B1,id2) maps B1 to id2, so only id2 gets updated.
            Map<String, String> map = inspectionResultList.stream().collect(Collectors.toMap(InspectionResult::getInspectionBatch, InspectionResult::getId, (key1, key2) -> key2));
            entityList.forEach(inspectionResult -> {
                String inspectionBatch = inspectionResult.getInspectionBatch();
                if (map.containsKey(inspectionBatch)) {
                    String id = map.get(inspectionBatch);
                    inspectionResult.setId(id);
                    entityUpdateList.add(inspectionResult);
                } else {
                    // Two fetched rows with the same new batch each get their own id here, so both
                    // are inserted.
                    inspectionResult.setId(IdWorker.getIdStr());
                    entityInsertList.add(inspectionResult);
                }
            });
            if (entityInsertList.size() > 0) {
                inspectionResultService.saveBatch(entityInsertList);
            }
            if (entityUpdateList.size() > 0) {
                inspectionResultService.updateBatchById(entityUpdateList);
            }
        }else {
            // No stored row shares any fetched batch, so every fetched row is inserted as it came
            // from the view.
            inspectionResultService.saveBatch(entityList);
        }
    }
    /**
     * Opens its own connection, selects rows with inspection_time at or after today's midnight,
     * turns each row into a map keyed by lowercase column name, then lets fastjson bind the maps
     * to InspectionResult, so the view's column names must match the entity's JSON property names.
     */
    public List<InspectionResult> getInspectionResultView() {

        // jdbc连接mysql数据库
        Statement sta = null;
        Connection con = null;
        ResultSet rs = null;
        List<InspectionResult> inspectionResults=new ArrayList<>();
        try {
            Class.forName("com.mysql.jdbc.Driver");
            con = DriverManager.getConnection(URL, USER, PASSWORD);
            // The pattern fixes the time part, e.g. a run at 14:35 on some day filters from
            // 00:00:00 of that day, using the JVM's default time zone.
            SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            sta = con.createStatement();
            String sql = "SELECT * FROM qms_inspection_result_view where inspection_time >= '" + dateStr.format(new Date()) + "'";

            rs = sta.executeQuery(sql);
            ResultSetMetaData metaData = rs.getMetaData();
            int columnNum = metaData.getColumnCount();
            List<Map<String, Object>> list = new ArrayList<>();

            while (rs.next()) {
                Map<String, Object> rowData = new HashMap<>();
                for (int i = 1; i <= columnNum; i++) {
                    rowData.put(metaData.getColumnName(i).toLowerCase(), rs.getObject(i));
                }
                list.add(rowData);
            }
            // With no rows the method returns the empty list created above, never null.
            if (!list.isEmpty()) {
                inspectionResults = JSONArray.parseArray(JSON.toJSONString(list), InspectionResult.class);
            }
            rs.close();
            sta.close();
            con.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return inspectionResults;
    }

    /**
     * Prints the current time, the formatted midnight string and a sample query text for checking
     * the date format by hand.
     */
    public static void main(String[] args) {
        SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        System.out.println(new Date());
        System.out.println(dateStr.format(new Date()));
        System.out.println("SELECT * FROM qms_inspection_result_view where inspection_time >=" + dateStr.format(new Date()));
    }
}
