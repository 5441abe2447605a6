package com.selbelor.config;

import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.selbelor.api.dto.EntityTableFieldDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * 表字段长度缓存：启动后把每个实体表（@TableName）的字符字段长度写入 Redis 的 srm:length:table，
 * 每张表一项，值为实体字段名与表字段长度的列表，供 {@code @SrmLength} 校验和表字段维护使用。
 * 收到 tableEntityRefresh 频道的表名列表时重新读取这些表。
 */
@Component
public class TableEntityLengthCache implements MessageListener {

    private static final Logger log = LoggerFactory.getLogger(TableEntityLengthCache.class);

    public static final String CACHE_KEY = "srm:length:table";

    public static final ChannelTopic REFRESH_TOPIC = new ChannelTopic("tableEntityRefresh");

    @Resource(name = "tableEntityRedisTemplate")
    private RedisTemplate<String, Object> tableEntityRedisTemplate;

    @Resource
    private NamedParameterJdbcTemplate namedJdbcTemplate;

    @EventListener(ApplicationReadyEvent.class)
    public void loadAll() {
        // TableInfoHelper keeps one TableInfo per entity class, so two entities on one table give
        // its name twice; distinct keeps one query parameter and one hash write per table.
        List<String> tables = TableInfoHelper.getTableInfos().stream().map(TableInfo::getTableName).distinct().collect(Collectors.toList());
        try {
            refresh(tables);
        } catch (RuntimeException e) {
            log.error("表字段长度缓存加载失败", e);
        }
    }

    @Override
    public void onMessage(Message message, byte[] pattern) {
        // Publishers must send a JDK-serialized collection of table names, as this serializer
        // expects; any other body is ignored.
        Object body = tableEntityRedisTemplate.getValueSerializer().deserialize(message.getBody());
        if (body instanceof Collection) {
            refresh(((Collection<?>) body).stream().map(String::valueOf).collect(Collectors.toList()));
        }
    }

    /**
     * 重新读取这些表的字段长度；库中不存在的表从缓存中去掉
     */
    public void refresh(List<String> tables) {
        // Returns before the query, whose IN list needs at least one name.
        if (tables.isEmpty()) {
            return;
        }
        Map<String, Map<String, Integer>> lengths = new HashMap<>();
        namedJdbcTemplate.query("select table_name, column_name, character_maximum_length from information_schema.columns"
                        + " where table_schema = database() and character_maximum_length is not null and table_name in (:tables)",
                new MapSqlParameterSource("tables", tables),
                rs -> {
                    // Both sides are lower-cased because the schema may spell a name in another
                    // case than the entity does. Lengths beyond int are capped: a longtext
                    // column's 4294967295 becomes 2147483647.
                    lengths.computeIfAbsent(rs.getString(1).toLowerCase(Locale.ROOT), k -> new HashMap<>())
                            .put(rs.getString(2).toLowerCase(Locale.ROOT), (int) Math.min(rs.getLong(3), Integer.MAX_VALUE));
                });
        for (String table : tables) {
            Map<String, Integer> columns = lengths.get(table.toLowerCase(Locale.ROOT));
            // A table with no character columns gets no entry here either, so it is removed from
            // the hash just like a table that is not in the database.
            if (columns == null) {
                tableEntityRedisTemplate.opsForHash().delete(CACHE_KEY, table);
                continue;
            }
            List<EntityTableFieldDto> fields = new ArrayList<>();
            // Several entities may share one table; their fields all go into the same list.
            for (TableInfo info : TableInfoHelper.getTableInfos()) {
                if (!table.equalsIgnoreCase(info.getTableName())) {
                    continue;
                }
                for (TableFieldInfo field : info.getFieldList()) {
                    // Backticks are stripped, so a column quoted in its annotation still matches.
                    // Only character columns have a length, so other fields are left out.
                    Integer length = columns.get(field.getColumn().replace("`", "").toLowerCase(Locale.ROOT));
                    if (length != null) {
                        EntityTableFieldDto dto = new EntityTableFieldDto();
                        dto.setEntityFiledName(field.getProperty());
                        dto.setTableFieldLength(length);
                        fields.add(dto);
                    }
                }
            }
            // The hash field is the table name exactly as given, not lower-cased, so readers must
            // use the same spelling.
            tableEntityRedisTemplate.opsForHash().put(CACHE_KEY, table, fields);
        }
    }
}
