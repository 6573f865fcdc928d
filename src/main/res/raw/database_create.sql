-- Schema of version 55. Each table is named like its Cupboard bean and each column like the
-- bean's field; the column order is the one the sync scripts' inserts (GenerateScript) rely on.
-- A row saved again with the same uuid replaces the stored one. Deletes are soft: change_type 3
-- marks a deleted row, which the views leave out, until clearDBInMonth removes it. change_date is
-- in UTC seconds.
CREATE TABLE category (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    name TEXT,
    orig_name TEXT,
    image TEXT,
    change_provider_id TEXT,
    change_date INTEGER,
    change_type INTEGER DEFAULT 0,
    change_provider_name TEXT,
    replication_id TEXT,
    priority INTEGER DEFAULT 0
);
CREATE TABLE categoryItem (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    category_uuid TEXT,
    name TEXT,
    orig_name TEXT,
    image TEXT,
    comment TEXT,
    change_provider_id TEXT,
    change_date INTEGER,
    change_type INTEGER DEFAULT 0,
    change_provider_name TEXT,
    replication_id TEXT,
    priority INTEGER DEFAULT 0
);
CREATE TABLE packList (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    name TEXT,
    departure_date INTEGER,
    arrival_date INTEGER,
    modified_date INTEGER,
    location TEXT,
    latitude REAL,
    longitude REAL,
    change_provider_id TEXT,
    change_date INTEGER,
    change_type INTEGER DEFAULT 0,
    change_provider_name TEXT,
    priority_type INTEGER DEFAULT 0
);
CREATE TABLE userCategory (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    category_uuid TEXT,
    name TEXT,
    orig_name TEXT,
    image TEXT,
    pack_list_uuid TEXT,
    change_provider_id TEXT,
    change_date INTEGER,
    change_type INTEGER DEFAULT 0,
    change_provider_name TEXT,
    priority INTEGER DEFAULT 0
);
CREATE TABLE userCategoryItem (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    user_category_uuid TEXT,
    category_item_uuid TEXT,
    name TEXT,
    orig_name TEXT,
    image TEXT,
    count INTEGER DEFAULT 0,
    shoplist INTEGER DEFAULT 0,
    check_shoplist INTEGER DEFAULT 0,
    comment TEXT,
    packed INTEGER DEFAULT 0,
    check_packed INTEGER DEFAULT 0,
    change_provider_id TEXT,
    change_date INTEGER,
    change_type INTEGER DEFAULT 0,
    change_provider_name TEXT,
    priority INTEGER DEFAULT 0
);
CREATE TABLE translation (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    key TEXT,
    value TEXT,
    locale TEXT
);
CREATE TABLE wizard (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    category_item_uuid TEXT,
    business INTEGER DEFAULT 0,
    summer_rest INTEGER DEFAULT 0,
    winter_rest INTEGER DEFAULT 0,
    hike INTEGER DEFAULT 0,
    picnic INTEGER DEFAULT 0,
    man INTEGER DEFAULT 0,
    woman INTEGER DEFAULT 0,
    kinds INTEGER DEFAULT 0,
    must_have INTEGER DEFAULT 0,
    wet INTEGER DEFAULT 0,
    cold INTEGER DEFAULT 0,
    average INTEGER DEFAULT 0,
    heat INTEGER DEFAULT 0
);
CREATE TABLE forecast (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    pack_list_uuid TEXT,
    dt TEXT,
    day TEXT,
    night TEXT,
    description TEXT,
    icon TEXT
);
CREATE TABLE reminder (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    pack_list_uuid TEXT,
    datetime TEXT,
    message TEXT,
    notification_id INTEGER,
    notification_type INTEGER
);
CREATE TABLE calendarEvent (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    pack_list_uuid TEXT,
    calendar_id INTEGER,
    event_id INTEGER
);
CREATE INDEX translation_key ON translation (key, locale);
CREATE INDEX categoryItem_category ON categoryItem (category_uuid);
CREATE INDEX userCategory_pack_list ON userCategory (pack_list_uuid);
CREATE INDEX userCategoryItem_user_category ON userCategoryItem (user_category_uuid);
-- The views give one row per live row and locale; locale is every locale of the translation
-- table. name is the user's name, else the translation of orig_name, else orig_name itself.
CREATE VIEW CategoryView AS
    SELECT c.uuid AS uuid, coalesce(c.name, t.value, c.orig_name) AS name, c.orig_name AS orig_name,
           c.image AS image, c.priority AS priority, l.locale AS locale
    FROM category c
    JOIN (SELECT DISTINCT locale FROM translation) l
    LEFT JOIN translation t ON t.key = c.orig_name AND t.locale = l.locale
    WHERE c.change_type <> 3;
CREATE VIEW CategoryItemView AS
    SELECT i.uuid AS uuid, i.category_uuid AS category_uuid,
           coalesce(i.name, t.value, i.orig_name) AS name, i.orig_name AS orig_name,
           i.image AS image, i.comment AS comment, i.priority AS priority, l.locale AS locale
    FROM categoryItem i
    JOIN (SELECT DISTINCT locale FROM translation) l
    LEFT JOIN translation t ON t.key = i.orig_name AND t.locale = l.locale
    WHERE i.change_type <> 3;
CREATE VIEW UserCategoryView AS
    SELECT c.uuid AS uuid, c.category_uuid AS category_uuid,
           coalesce(c.name, t.value, c.orig_name) AS name, c.orig_name AS orig_name,
           c.image AS image, c.pack_list_uuid AS pack_list_uuid, c.priority AS priority,
           l.locale AS locale
    FROM userCategory c
    JOIN (SELECT DISTINCT locale FROM translation) l
    LEFT JOIN translation t ON t.key = c.orig_name AND t.locale = l.locale
    WHERE c.change_type <> 3;
CREATE VIEW UserCategoryItemView AS
    SELECT i.uuid AS uuid, i.user_category_uuid AS user_category_uuid,
           i.category_item_uuid AS category_item_uuid,
           coalesce(i.name, t.value, i.orig_name) AS name, i.orig_name AS orig_name,
           i.image AS image, i.count AS count, i.shoplist AS shoplist,
           i.check_shoplist AS check_shoplist, i.comment AS comment, i.packed AS packed,
           i.check_packed AS check_packed, l.locale AS locale, i.priority AS priority
    FROM userCategoryItem i
    JOIN (SELECT DISTINCT locale FROM translation) l
    LEFT JOIN translation t ON t.key = i.orig_name AND t.locale = l.locale
    WHERE i.change_type <> 3;
-- One row per live item of a pack list, for counting what is on the packing list and packed.
CREATE VIEW CountPackedView AS
    SELECT c.pack_list_uuid AS pack_list_uuid, i.packed AS packed, i.check_packed AS check_packed
    FROM userCategoryItem i
    JOIN userCategory c ON c.uuid = i.user_category_uuid
    WHERE i.change_type <> 3 AND c.change_type <> 3;
-- Image files the user added to items, for the Dropbox sync; names starting with "category"
-- are the app's own icons.
CREATE VIEW ListImageView AS
    SELECT image FROM userCategoryItem
    WHERE image IS NOT NULL AND image NOT LIKE 'category%' AND change_type <> 3
    UNION
    SELECT image FROM categoryItem
    WHERE image IS NOT NULL AND image NOT LIKE 'category%' AND change_type <> 3;
