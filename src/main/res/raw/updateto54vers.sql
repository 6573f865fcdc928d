-- Version 54: links between pack lists and device calendar events; the views are rebuilt in
-- their current form (the same as in database_create).
CREATE TABLE calendarEvent (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    pack_list_uuid TEXT,
    calendar_id INTEGER,
    event_id INTEGER
);
DROP VIEW IF EXISTS CategoryView;
DROP VIEW IF EXISTS CategoryItemView;
DROP VIEW IF EXISTS UserCategoryView;
DROP VIEW IF EXISTS UserCategoryItemView;
DROP VIEW IF EXISTS CountPackedView;
DROP VIEW IF EXISTS ListImageView;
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
