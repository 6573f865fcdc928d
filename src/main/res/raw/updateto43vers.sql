-- Version 43: reminders of pack lists.
CREATE TABLE reminder (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    pack_list_uuid TEXT,
    datetime TEXT,
    message TEXT,
    notification_id INTEGER,
    notification_type INTEGER
);
