-- The database that ExternalSqliteHelper copies from the assets (assets/birthdays.sqlite3).
-- tools/DbAssetTool.java builds it from this file during the build (app/pom.xml).
-- Column names with a language suffix (znak_en, Comment_en, ...) are read when the app
-- language is not Russian (resources2.LocaleHelper.withLocaleSuffix).
PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- the user's own entries (InsertActivity); NY2/NM2/ND2 is the date of death
CREATE TABLE self (_id INTEGER PRIMARY KEY,NY INTEGER,NM INTEGER,ND INTEGER,Fam TEXT,Nam TEXT,Otch TEXT,Prefix TEXT,Suffix TEXT,img BLOB,DateType TEXT,Names_id INTEGER,Names_NM INTEGER,Names_ND INTEGER,Names_Gender INTEGER,FlagExcludeNotify INTEGER,FlagExcludeWidget INTEGER,MoveDate TEXT,FlagImgEmpty INTEGER,Zodiac_id INTEGER,NY2 INTEGER,NM2 INTEGER,ND2 INTEGER);

-- events read from the phone's contacts (ContactsFiller); _id is the contact id, one row per event
CREATE TABLE contacts (_id INTEGER,Family TEXT,Given TEXT,Middle TEXT,Prefix TEXT,DisplayName TEXT,Photo BLOB,NY INTEGER,NM INTEGER,ND INTEGER,Names_id INTEGER,Names_NM INTEGER,Names_ND INTEGER,Names_Gender INTEGER,EventType INTEGER,EventTypeLabel TEXT,AccountType TEXT,Names_id_FlagManualSet INTEGER,Hash TEXT,FlagExcludeNotify INTEGER,FlagExcludeWidget INTEGER,Zodiac_id INTEGER);

-- contacts (phone hashes) linked to an own entry (id = self._id)
CREATE TABLE linked_contacts (id INTEGER,hash_contacts TEXT);

-- names and their name days; gender 0 male, 1 female
CREATE TABLE names (_id INTEGER PRIMARY KEY,name TEXT,description TEXT,gender INTEGER);
CREATE TABLE names_date (id_names INTEGER,NM INTEGER,ND INTEGER);

INSERT INTO names VALUES (1,'Александр','Значение: защитник людей. Происхождение: древнегреческое имя Alexandros.',0);
INSERT INTO names VALUES (2,'Андрей','Значение: мужественный. Происхождение: древнегреческое имя Andreas.',0);
INSERT INTO names VALUES (3,'Дмитрий','Значение: посвящённый Деметре. Происхождение: древнегреческое имя Demetrios.',0);
INSERT INTO names VALUES (4,'Иван','Значение: Бог милует. Происхождение: древнееврейское имя Йоханан.',0);
INSERT INTO names VALUES (5,'Михаил','Значение: кто как Бог. Происхождение: древнееврейское имя Михаэль.',0);
INSERT INTO names VALUES (6,'Николай','Значение: победитель народов. Происхождение: древнегреческое имя Nikolaos.',0);
INSERT INTO names VALUES (7,'Павел','Значение: малый. Происхождение: латинское имя Paulus.',0);
INSERT INTO names VALUES (8,'Пётр','Значение: камень. Происхождение: древнегреческое имя Petros.',0);
INSERT INTO names VALUES (9,'Сергей','Значение: высокочтимый. Происхождение: римское родовое имя Sergius.',0);
INSERT INTO names VALUES (10,'Владимир','Значение: владеющий миром. Происхождение: славянское имя.',0);
INSERT INTO names VALUES (11,'Анна','Значение: благодать. Происхождение: древнееврейское имя Хана.',1);
INSERT INTO names VALUES (12,'Екатерина','Значение: чистая. Происхождение: древнегреческое имя Aikaterine.',1);
INSERT INTO names VALUES (13,'Елена','Значение: светлая. Происхождение: древнегреческое имя Helene.',1);
INSERT INTO names VALUES (14,'Мария','Значение: желанная. Происхождение: древнееврейское имя Мирьям.',1);
INSERT INTO names VALUES (15,'Наталья','Значение: родная. Происхождение: латинское имя Natalia.',1);
INSERT INTO names VALUES (16,'Ольга','Значение: святая. Происхождение: скандинавское имя Helga.',1);
INSERT INTO names VALUES (17,'Татьяна','Значение: устроительница. Происхождение: латинское имя Tatiana.',1);
INSERT INTO names VALUES (18,'Вера','Значение: вера. Происхождение: славянский перевод греческого имени Pistis.',1);
INSERT INTO names VALUES (19,'Надежда','Значение: надежда. Происхождение: славянский перевод греческого имени Elpis.',1);
INSERT INTO names VALUES (20,'Любовь','Значение: любовь. Происхождение: славянский перевод греческого имени Agape.',1);
INSERT INTO names VALUES (21,'Софья','Значение: мудрость. Происхождение: древнегреческое имя Sophia.',1);
INSERT INTO names VALUES (22,'Ирина','Значение: мир, покой. Происхождение: древнегреческое имя Eirene.',1);

INSERT INTO names_date VALUES (1,9,12);
INSERT INTO names_date VALUES (1,12,6);
INSERT INTO names_date VALUES (2,12,13);
INSERT INTO names_date VALUES (3,11,8);
INSERT INTO names_date VALUES (4,7,7);
INSERT INTO names_date VALUES (4,9,11);
INSERT INTO names_date VALUES (5,11,21);
INSERT INTO names_date VALUES (6,5,22);
INSERT INTO names_date VALUES (6,12,19);
INSERT INTO names_date VALUES (7,7,12);
INSERT INTO names_date VALUES (8,7,12);
INSERT INTO names_date VALUES (9,7,18);
INSERT INTO names_date VALUES (9,10,8);
INSERT INTO names_date VALUES (10,7,28);
INSERT INTO names_date VALUES (11,8,7);
INSERT INTO names_date VALUES (11,12,22);
INSERT INTO names_date VALUES (12,12,7);
INSERT INTO names_date VALUES (13,6,3);
INSERT INTO names_date VALUES (14,4,14);
INSERT INTO names_date VALUES (14,8,4);
INSERT INTO names_date VALUES (15,9,8);
INSERT INTO names_date VALUES (16,7,24);
INSERT INTO names_date VALUES (17,1,25);
INSERT INTO names_date VALUES (18,9,30);
INSERT INTO names_date VALUES (19,9,30);
INSERT INTO names_date VALUES (20,9,30);
INSERT INTO names_date VALUES (21,9,30);
INSERT INTO names_date VALUES (22,5,18);

-- zodiac signs; the date is packed as month*100+day and db<N>/de<N> are the bounds of the
-- calendar variant N (AppSettings.getZodiacCalendarOption, 0); Capricorn crosses the new year
-- and has two rows
CREATE TABLE zodiak_calendar (id INTEGER,znak TEXT,znak_en TEXT,db0 INTEGER,de0 INTEGER);
INSERT INTO zodiak_calendar VALUES (1,'Овен','Aries',321,420);
INSERT INTO zodiak_calendar VALUES (2,'Телец','Taurus',421,520);
INSERT INTO zodiak_calendar VALUES (3,'Близнецы','Gemini',521,621);
INSERT INTO zodiak_calendar VALUES (4,'Рак','Cancer',622,722);
INSERT INTO zodiak_calendar VALUES (5,'Лев','Leo',723,823);
INSERT INTO zodiak_calendar VALUES (6,'Дева','Virgo',824,923);
INSERT INTO zodiak_calendar VALUES (7,'Весы','Libra',924,1023);
INSERT INTO zodiak_calendar VALUES (8,'Скорпион','Scorpio',1024,1122);
INSERT INTO zodiak_calendar VALUES (9,'Стрелец','Sagittarius',1123,1221);
INSERT INTO zodiak_calendar VALUES (10,'Козерог','Capricorn',1222,1231);
INSERT INTO zodiak_calendar VALUES (10,'Козерог','Capricorn',101,120);
INSERT INTO zodiak_calendar VALUES (11,'Водолей','Aquarius',121,219);
INSERT INTO zodiak_calendar VALUES (12,'Рыбы','Pisces',220,320);

-- eastern calendar: the twelve signs, the five elements and the first day of each eastern year
CREATE TABLE east_calendar (id INTEGER PRIMARY KEY,znak TEXT,znak_en TEXT);
INSERT INTO east_calendar VALUES (1,'Крыса','Rat');
INSERT INTO east_calendar VALUES (2,'Бык','Ox');
INSERT INTO east_calendar VALUES (3,'Тигр','Tiger');
INSERT INTO east_calendar VALUES (4,'Кролик','Rabbit');
INSERT INTO east_calendar VALUES (5,'Дракон','Dragon');
INSERT INTO east_calendar VALUES (6,'Змея','Snake');
INSERT INTO east_calendar VALUES (7,'Лошадь','Horse');
INSERT INTO east_calendar VALUES (8,'Коза','Goat');
INSERT INTO east_calendar VALUES (9,'Обезьяна','Monkey');
INSERT INTO east_calendar VALUES (10,'Петух','Rooster');
INSERT INTO east_calendar VALUES (11,'Собака','Dog');
INSERT INTO east_calendar VALUES (12,'Свинья','Pig');

CREATE TABLE east_stihiya (id INTEGER PRIMARY KEY,stihiya TEXT,stihiya_en TEXT);
INSERT INTO east_stihiya VALUES (1,'Дерево','Wood');
INSERT INTO east_stihiya VALUES (2,'Огонь','Fire');
INSERT INTO east_stihiya VALUES (3,'Земля','Earth');
INSERT INTO east_stihiya VALUES (4,'Металл','Metal');
INSERT INTO east_stihiya VALUES (5,'Вода','Water');

CREATE TABLE east_new_year (NY INTEGER PRIMARY KEY,NM INTEGER,ND INTEGER);
INSERT INTO east_new_year VALUES (1980,2,16);
INSERT INTO east_new_year VALUES (1981,2,5);
INSERT INTO east_new_year VALUES (1982,1,25);
INSERT INTO east_new_year VALUES (1983,2,13);
INSERT INTO east_new_year VALUES (1984,2,2);
INSERT INTO east_new_year VALUES (1985,2,20);
INSERT INTO east_new_year VALUES (1986,2,9);
INSERT INTO east_new_year VALUES (1987,1,29);
INSERT INTO east_new_year VALUES (1988,2,17);
INSERT INTO east_new_year VALUES (1989,2,6);
INSERT INTO east_new_year VALUES (1990,1,27);
INSERT INTO east_new_year VALUES (1991,2,15);
INSERT INTO east_new_year VALUES (1992,2,4);
INSERT INTO east_new_year VALUES (1993,1,23);
INSERT INTO east_new_year VALUES (1994,2,10);
INSERT INTO east_new_year VALUES (1995,1,31);
INSERT INTO east_new_year VALUES (1996,2,19);
INSERT INTO east_new_year VALUES (1997,2,7);
INSERT INTO east_new_year VALUES (1998,1,28);
INSERT INTO east_new_year VALUES (1999,2,16);
INSERT INTO east_new_year VALUES (2000,2,5);
INSERT INTO east_new_year VALUES (2001,1,24);
INSERT INTO east_new_year VALUES (2002,2,12);
INSERT INTO east_new_year VALUES (2003,2,1);
INSERT INTO east_new_year VALUES (2004,1,22);
INSERT INTO east_new_year VALUES (2005,2,9);
INSERT INTO east_new_year VALUES (2006,1,29);
INSERT INTO east_new_year VALUES (2007,2,18);
INSERT INTO east_new_year VALUES (2008,2,7);
INSERT INTO east_new_year VALUES (2009,1,26);
INSERT INTO east_new_year VALUES (2010,2,14);
INSERT INTO east_new_year VALUES (2011,2,3);
INSERT INTO east_new_year VALUES (2012,1,23);
INSERT INTO east_new_year VALUES (2013,2,10);
INSERT INTO east_new_year VALUES (2014,1,31);
INSERT INTO east_new_year VALUES (2015,2,19);
INSERT INTO east_new_year VALUES (2016,2,8);
INSERT INTO east_new_year VALUES (2017,1,28);
INSERT INTO east_new_year VALUES (2018,2,16);
INSERT INTO east_new_year VALUES (2019,2,5);
INSERT INTO east_new_year VALUES (2020,1,25);
INSERT INTO east_new_year VALUES (2021,2,12);
INSERT INTO east_new_year VALUES (2022,2,1);
INSERT INTO east_new_year VALUES (2023,1,22);
INSERT INTO east_new_year VALUES (2024,2,10);
INSERT INTO east_new_year VALUES (2025,1,29);
INSERT INTO east_new_year VALUES (2026,2,17);
INSERT INTO east_new_year VALUES (2027,2,6);
INSERT INTO east_new_year VALUES (2028,1,26);
INSERT INTO east_new_year VALUES (2029,2,13);
INSERT INTO east_new_year VALUES (2030,2,3);

-- one row per eastern year; db and de are packed as year*10000+month*100+day (de is the day
-- before the next year's first day, packed one below it); the sign follows a 12-year cycle from
-- the Rat (1984), the element changes every two years (Wood for years ending in 4 and 5)
CREATE VIEW v_east_calendar AS
SELECT c.id AS id_east_calendar, s.id AS id_east_stihiya, c.znak, c.znak_en, s.stihiya, s.stihiya_en,
       y.NY*10000+y.NM*100+y.ND AS db, n.NY*10000+n.NM*100+n.ND-1 AS de
FROM east_new_year y
JOIN east_new_year n ON n.NY = y.NY+1
JOIN east_calendar c ON c.id = (y.NY+8)%12+1
JOIN east_stihiya s ON s.id = ((y.NY+6)%10)/2+1;

-- a few texts for a pair of eastern sign and zodiac sign
CREATE TABLE east2zodiak (ideast INTEGER,idzodiak INTEGER,comment TEXT,comment_en TEXT);
INSERT INTO east2zodiak VALUES (1,1,'Крыса-Овен: энергичный и находчивый человек, быстро принимает решения.','Rat-Aries: energetic and resourceful, quick to decide.');
INSERT INTO east2zodiak VALUES (2,2,'Бык-Телец: упорный и надёжный, ценит покой и достаток.','Ox-Taurus: persistent and reliable, values calm and comfort.');
INSERT INTO east2zodiak VALUES (3,5,'Тигр-Лев: смелый лидер, любит быть в центре внимания.','Tiger-Leo: a bold leader who likes to be in the spotlight.');
INSERT INTO east2zodiak VALUES (5,9,'Дракон-Стрелец: оптимист и искатель приключений.','Dragon-Sagittarius: an optimist and adventurer.');
INSERT INTO east2zodiak VALUES (7,3,'Лошадь-Близнецы: общительный и подвижный, легко меняет планы.','Horse-Gemini: sociable and lively, changes plans easily.');
INSERT INTO east2zodiak VALUES (11,6,'Собака-Дева: верный и внимательный к мелочам.','Dog-Virgo: loyal and attentive to detail.');

-- wedding anniversaries by the number of years (NY)
CREATE TABLE weddings (NY INTEGER PRIMARY KEY,Comment TEXT,Comment_en TEXT,Description TEXT,Description_en TEXT);
INSERT INTO weddings VALUES (1,'Ситцевая','Cotton','Первый год брака. Дарят вещи из ситца.','The first year of marriage. Gifts are made of cotton.');
INSERT INTO weddings VALUES (2,'Бумажная','Paper','Два года брака. Дарят книги и открытки.','Two years of marriage. Gifts are books and cards.');
INSERT INTO weddings VALUES (3,'Кожаная','Leather','Три года брака. Дарят вещи из кожи.','Three years of marriage. Gifts are made of leather.');
INSERT INTO weddings VALUES (4,'Льняная','Linen','Четыре года брака. Дарят льняное полотно.','Four years of marriage. Gifts are made of linen.');
INSERT INTO weddings VALUES (5,'Деревянная','Wooden','Пять лет брака. Дарят вещи из дерева.','Five years of marriage. Gifts are made of wood.');
INSERT INTO weddings VALUES (10,'Оловянная','Tin','Десять лет брака. Дарят вещи из олова.','Ten years of marriage. Gifts are made of tin.');
INSERT INTO weddings VALUES (15,'Хрустальная','Crystal','Пятнадцать лет брака. Дарят хрусталь.','Fifteen years of marriage. Gifts are made of crystal.');
INSERT INTO weddings VALUES (20,'Фарфоровая','Porcelain','Двадцать лет брака. Дарят фарфор.','Twenty years of marriage. Gifts are made of porcelain.');
INSERT INTO weddings VALUES (25,'Серебряная','Silver','Двадцать пять лет брака. Дарят серебро.','Twenty-five years of marriage. Gifts are made of silver.');
INSERT INTO weddings VALUES (30,'Жемчужная','Pearl','Тридцать лет брака. Дарят жемчуг.','Thirty years of marriage. Gifts are pearls.');
INSERT INTO weddings VALUES (40,'Рубиновая','Ruby','Сорок лет брака. Дарят рубины.','Forty years of marriage. Gifts are rubies.');
INSERT INTO weddings VALUES (50,'Золотая','Golden','Пятьдесят лет брака. Дарят золото.','Fifty years of marriage. Gifts are made of gold.');

-- today in local time
CREATE VIEW v_today AS
SELECT CAST(strftime('%Y','now','localtime') AS INTEGER) AS ty,
       CAST(strftime('%m%d','now','localtime') AS INTEGER) AS md;

-- every dated entry: contacts (idData 0), own entries (7) and their date of death (71, with the
-- birth date as the second date and FlagDeath -1; the birthday row of such an entry has
-- FlagDeath 1). ND0 is the stored day; mv is a movable date (own entries saved without a day):
-- the week of the month (0 = the last) and the weekday (0 = Sunday)
CREATE VIEW v_entries AS
SELECT _id, NY, NM, ND AS ND0, NULL AS mv, Family AS Fam, Given AS Nam, Middle AS Otch, Prefix, '' AS Suffix,
       Photo AS img, NULL AS DateType, NULL AS MoveDate, Names_id, Names_NM, Names_ND, Names_Gender,
       FlagExcludeNotify, FlagExcludeWidget, Zodiac_id, 0 AS NY2, 0 AS NM2, 0 AS ND2,
       EventType, EventTypeLabel, AccountType, 0 AS idData, '' AS LinkedContacts, Hash AS HashContact, 0 AS FlagDeath
FROM contacts
UNION ALL
SELECT _id, NY, NM, ND, NULLIF(MoveDate,''), Fam, Nam, Otch, Prefix, Suffix,
       img, DateType, MoveDate, Names_id, Names_NM, Names_ND, Names_Gender,
       FlagExcludeNotify, FlagExcludeWidget, Zodiac_id, NY2, NM2, ND2,
       CASE WHEN DateType LIKE '%birth%' OR DateType LIKE '%рожд%' THEN 3 ELSE 0 END, DateType, '', 7,
       IFNULL((SELECT group_concat(hash_contacts) FROM linked_contacts WHERE id = self._id),''), '',
       CASE WHEN IFNULL(NM2,0) > 0 AND IFNULL(ND2,0) > 0 THEN 1 ELSE 0 END
FROM self
UNION ALL
SELECT _id, NY2, NM2, ND2, NULL, Fam, Nam, Otch, Prefix, Suffix,
       img, DateType, MoveDate, Names_id, Names_NM, Names_ND, Names_Gender,
       FlagExcludeNotify, FlagExcludeWidget, Zodiac_id, NY, NM, ND,
       0, DateType, '', 71,
       IFNULL((SELECT group_concat(hash_contacts) FROM linked_contacts WHERE id = self._id),''), '', -1
FROM self WHERE IFNULL(NM2,0) > 0 AND IFNULL(ND2,0) > 0;

-- the entries plus the name day of each person that has one (idData 10, no year)
CREATE VIEW v_events AS
SELECT * FROM v_entries
UNION ALL
SELECT _id, 0, Names_NM, Names_ND, NULL, Fam, Nam, Otch, Prefix, Suffix,
       img, DateType, MoveDate, Names_id, Names_NM, Names_ND, Names_Gender,
       FlagExcludeNotify, FlagExcludeWidget, Zodiac_id, NY2, NM2, ND2,
       EventType, EventTypeLabel, AccountType, 10, LinkedContacts, HashContact, 0
FROM v_entries WHERE idData IN (0,7) AND IFNULL(Names_NM,0) > 0 AND IFNULL(Names_ND,0) > 0;

-- the day of each event last year (dP), this year (d0) and next year (dN)
CREATE VIEW v_occ AS
SELECT e.*, t.ty, t.md,
  CASE WHEN mv IS NULL THEN ND0 WHEN CAST(substr(mv,1,1) AS INTEGER) > 0
    THEN 1 + (CAST(substr(mv,2,1) AS INTEGER) - CAST(strftime('%w', printf('%04d-%02d-01', ty-1, NM)) AS INTEGER) + 7) % 7 + 7 * (CAST(substr(mv,1,1) AS INTEGER) - 1)
    ELSE CAST(strftime('%d', printf('%04d-%02d-01', ty-1, NM), '+1 month', '-1 day') AS INTEGER) - (CAST(strftime('%w', printf('%04d-%02d-01', ty-1, NM), '+1 month', '-1 day') AS INTEGER) - CAST(substr(mv,2,1) AS INTEGER) + 7) % 7 END AS dP,
  CASE WHEN mv IS NULL THEN ND0 WHEN CAST(substr(mv,1,1) AS INTEGER) > 0
    THEN 1 + (CAST(substr(mv,2,1) AS INTEGER) - CAST(strftime('%w', printf('%04d-%02d-01', ty, NM)) AS INTEGER) + 7) % 7 + 7 * (CAST(substr(mv,1,1) AS INTEGER) - 1)
    ELSE CAST(strftime('%d', printf('%04d-%02d-01', ty, NM), '+1 month', '-1 day') AS INTEGER) - (CAST(strftime('%w', printf('%04d-%02d-01', ty, NM), '+1 month', '-1 day') AS INTEGER) - CAST(substr(mv,2,1) AS INTEGER) + 7) % 7 END AS d0,
  CASE WHEN mv IS NULL THEN ND0 WHEN CAST(substr(mv,1,1) AS INTEGER) > 0
    THEN 1 + (CAST(substr(mv,2,1) AS INTEGER) - CAST(strftime('%w', printf('%04d-%02d-01', ty+1, NM)) AS INTEGER) + 7) % 7 + 7 * (CAST(substr(mv,1,1) AS INTEGER) - 1)
    ELSE CAST(strftime('%d', printf('%04d-%02d-01', ty+1, NM), '+1 month', '-1 day') AS INTEGER) - (CAST(strftime('%w', printf('%04d-%02d-01', ty+1, NM), '+1 month', '-1 day') AS INTEGER) - CAST(substr(mv,2,1) AS INTEGER) + 7) % 7 END AS dN
FROM v_events e, v_today t
WHERE IFNULL(NM,0) BETWEEN 1 AND 12 AND (IFNULL(ND0,0) > 0 OR mv IS NOT NULL);

-- the next occurrence (today or later, isPrev 0) and the last one (before today, isPrev 1):
-- NYc is its year and DatePack the packed date
CREATE VIEW v_dated AS
SELECT 0 AS isPrev, o.*, CASE WHEN NM*100+d0 >= md THEN ty ELSE ty+1 END AS NYc,
       CASE WHEN NM*100+d0 >= md THEN d0 ELSE dN END AS ND
FROM v_occ o
UNION ALL
SELECT 1, o.*, CASE WHEN NM*100+d0 < md THEN ty ELSE ty-1 END, CASE WHEN NM*100+d0 < md THEN d0 ELSE dP END
FROM v_occ o;

-- isTakeLeap marks a 29 February falling in a year without one; a contact's anniversary
-- (EventType 1) gets the name of the wedding anniversary it reaches
CREATE VIEW v_dated_all AS
SELECT d.*, NYc*10000+NM*100+ND AS DatePack,
       CASE WHEN NM = 2 AND ND = 29 AND NOT ((NYc % 4 = 0 AND NYc % 100 <> 0) OR NYc % 400 = 0) THEN 1 ELSE 0 END AS isTakeLeap,
       CASE WHEN mv IS NULL THEN 0 ELSE 1 END AS FlagMoveDate,
       CASE WHEN idData = 0 AND EventType = 1 THEN 1 ELSE 0 END AS isWeddings,
       w.Comment AS Weddings, w.Comment_en AS Weddings_en,
       n.name AS Names_name, n.description AS Names_description
FROM v_dated d
LEFT JOIN weddings w ON d.idData = 0 AND d.EventType = 1 AND d.NY > 0 AND w.NY = d.NYc - d.NY
LEFT JOIN names n ON n._id = d.Names_id;

CREATE VIEW v_all AS SELECT * FROM v_dated_all WHERE isPrev = 0 AND idData <> 10;
CREATE VIEW v_all_prev AS SELECT * FROM v_dated_all WHERE isPrev = 1 AND idData <> 10;
CREATE VIEW v_all_names AS SELECT * FROM v_dated_all WHERE isPrev = 0 AND idData = 10;
CREATE VIEW v_all_names_prev AS SELECT * FROM v_dated_all WHERE isPrev = 1 AND idData = 10;

-- the name days of the dictionary: next occurrence (v_names) and last one (v_names_prev)
CREATE VIEW v_names AS
SELECT n._id, n.name, n.gender, CASE WHEN d.NM*100+d.ND >= t.md THEN t.ty ELSE t.ty+1 END AS NY, d.NM, d.ND
FROM names n JOIN names_date d ON d.id_names = n._id, v_today t;
CREATE VIEW v_names_prev AS
SELECT n._id, n.name, n.gender, CASE WHEN d.NM*100+d.ND < t.md THEN t.ty ELSE t.ty-1 END AS NY, d.NM, d.ND
FROM names n JOIN names_date d ON d.id_names = n._id, v_today t;
