/*
 * Subclasses LocalizedStrings and, in its initializer, assigns Indonesian text to the inherited
 * string fields. The assignments come in blank-line-separated groups: call notices and quick
 * replies, setup prompts, after-call statistics, blocking, settings and crash reporting. Several
 * texts carry markers such as ###, #APP_NAME, xxx or %s, left untranslated among the Indonesian
 * words.
 */
package unnamed

import unnamed.LocalizedStrings

// Indonesian texts; the app update notices are kept in English.
class UiStrings : LocalizedStrings() {
    /**
     * All assignments run when an instance is built, after the LocalizedStrings constructor, so
     * they overwrite any values the parent constructor gave these fields.
     */
    init {
        // The first three notices say the app's preferences were used for better performance, that
        // another caller-info app already has priority, and that settings were updated for better
        // performance.
        prefsUsedNotice = "Kami telah menggunakan preferensi aplikasi Anda untuk memberikan kinerja yang lebih baik"
        otherAppPriorityNotice = "Sudah ada dua aplikasi yang memberikan informasi panggilan. Aplikasi yang lain mendapat prioritas"
        settingsUpdatedNotice = "Pengaturan telah diperbarui untuk memberikan kinerja yang lebih baik"
        eulaRequired = "Pengaturan ini membutuhkan persetujuan atas EULA"
        missingPermission = "Izin Belum Diberikan"
        leave = "Tutup"
        cancel = "Batal"
        // Each document name is enclosed in a pair of ### markers: the Privacy Policy and the End
        // User License Agreement.
        acceptPrivacyPolicyPrompt = "Harap setujui ###Kebijakan Privasi### dan ###Perjanjian Lisensi Pengguna Akhir### kami"
        thisCall = "Panggilan ini"
        // callStarted and callDuration end in a bare colon with no trailing space, unlike
        // callEnded.
        callStarted = "Panggilan Dimulai:"
        callDuration = "Durasi Panggilan:"
        cantTalkSorry = "Maaf, tidak dapat bicara sekarang"
        callLaterQuestion = "Boleh saya telepon nanti?"
        onMyWay = "Saya sedang dalam perjalanan"
        writePersonalMessage = "Tulis pesan pribadi"
        remindMeAbout = "Ingatkan saya tentang..."
        messageSent = "Pesan dikirim"
        searchNumber = "Cari Nomor"
        recent = "Baru"
        createReminder = "Buat Pengingat Baru"
        save = "Simpan"
        jokeOfDay = "Kutipan hari ini"
        duration = "Durasi"
        privateNumber = "Nomor pribadi"
        // callEnded ends with a colon followed by a space.
        callEnded = "Panggilan Diakhiri: "
        incomingCall = "Panggilan masuk"
        yourLocation = "Lokasi Anda"
        adPersonalization = "Personalisasi iklan"
        loading = "Memuat..."
        settingsCall = "Pengaturan - Panggilan"
        accept = "Saya terima"
        // This notice writes the app name as the literal app_name, not the #APP_NAME marker used
        // further down.
        policyUpdatedNotice = "app_name telah dimutakhirkan – harap terima Kebijakan Privasi dan PLPA yang telah dimutakhirkan juga."
        realTimeCallInfo = "Info panggilan waktu-nyata"
        // After-call feature rules: it needs at least one other after-call feature switched on and
        // all permissions granted. The overlay permission is also required, after which the user
        // only presses back.
        aftercallRequiresFeature = "Tindak lanjut panggilan hanya dapat aktif dengan sekurang-kurangnya satu fitur lain dari tindak lanjut panggilan diaktifkan."
        aftercallPermissionsNotice = "Untuk mengaktifkan fungsi tindak lanjut panggilan, semua izin harus diberikan. Anda ingin mengubah pengaturan izin?"
        freeAftercallOverlayNotice = "Untuk dapat menggunakan fitur tindak lanjut panggilan gratis, kami memerlukan izin tumpuk. Setelah memberikan izin ini, cukup tekan tombol kembali."
        freeAftercall = "Tindak lanjut panggilan gratis"
        // Four variants of the same last-step hint that differ only in the quoted setting name:
        // Auto start, Startup apps, Auto launch and Protected apps. The quotes are typographic “ ”
        // characters.
        autostartHint = "Satu hal terakhir! Harap gulir aplikasi ini ke bawah dan aktifkan “Mulai Otomatis” di pengaturan, agar aplikasi dapat berjalan lancar."
        startupAppsHint = "Satu hal terakhir! Harap gulir aplikasi ini ke bawah dan aktifkan “Aplikasi saat mulai” di pengaturan, agar aplikasi dapat berjalan lancar."
        autoLaunchHint = "Satu hal terakhir! Harap gulir aplikasi ini ke bawah dan aktifkan “Luncurkan Otomatis” di pengaturan, agar aplikasi dapat berjalan lancar."
        protectedAppsHint = "Satu hal terakhir! Harap masukkan aplikasi ini ke “Aplikasi Terlindung” di pengaturan, agar aplikasi dapat berjalan lancar."

        // #APP_NAME stands where the name goes in "Get the most out of #APP_NAME". The two
        // warnings below say spam callers can't be identified until setup is finished or the
        // settings are turned on.
        getMostOutOfApp = "Manfaatkan #APP_NAME sebaik-baiknya"
        completeSetup = "Tuntaskan Persiapan"
        setupIncompleteWarning = "#APP_NAME tidak dapat mengidentifikasi dan membantu melindungi Anda dari pemanggil spam jika Anda tidak menuntaskan persiapan aplikasi."
        activate = "Aktifkan"
        enableSettingsWarning = "#APP_NAME tidak dapat mengidentifikasi dan membantu melindungi Anda dari pemanggil spam jika Anda tidak menghidupkan pengaturannya."
        // Explains that granting this permission gives the app access to the phone's call log to
        // identify numbers.
        callLogPermissionInfo = "Dengan memberi izin ini, aplikasi akan memiliki akses ke Log Panggilan ponsel Anda untuk mengidentifikasi nomor."
        callLog = "Log Panggilan"
        proceed = "Lanjutkan"
        goodMorning = "Selamat pagi"
        // One greeting covers both midday and afternoon, written as siang/sore with a slash.
        goodAfternoon = "Selamat siang/sore"
        goodEvening = "Selamat malam"
        addCallerToContacts = "Tambahkan pemanggil ke kontak"
        // XX:XX follows "sunrise at" and YY:YY follows "sets at" in the sentence.
        sunriseSunsetToday = "Hari ini, matahari terbit pada pukul XX:XX dan terbenam pada pukul YY:YY"

        summary = "Ringkasan"
        lastCall = "Panggilan terakhir"
        editContact = "Edit kontak"
        alternativeBusiness = "Bisnis Alternatif"
        licenses = "Lisensi"
        // Seven counters follow one pattern. xxx sits where the contact goes, and the period is
        // today, this week, this month or total. Each text ends with a colon and a space.
        callsWithTodayCount = "Jumlah panggilan dengan xxx hari ini: "
        callsWithWeekCount = "Jumlah panggilan dengan xxx minggu ini: "
        callsWithMonthCount = "Jumlah panggilan dengan xxx bulan ini: "
        minutesWithToday = "Menit bertelepon dengan xxx hari ini: "
        minutesWithWeek = "Menit bertelepon dengan xxx minggu ini: "
        minutesWithMonth = "Menit bertelepon dengan xxx bulan ini: "
        minutesWithTotal = "Menit bertelepon dengan xxx secara total: "
        // spamCallerUpper differs from spamCaller only in writing SPAM in capitals.
        spamCallerUpper = "Pengguna SPAM"
        spamCaller = "Pengguna spam"
        searchResult = "Hasil pencarian"
        unknownContact = "Kontak tidak dikenal"
        setReminder = "Pasang pengingat"
        getRidOfAds = "Hapus iklan"
        searchOnGoogle = "Cari di Google"
        warnFriends = "Peringatkan teman-temanmu"
        unansweredCall = "Panggilan tidak terjawab"
        identifyContact = "Identifikasi kontak"
        enterName = "Masukkan nama"
        // cancelLabel repeats cancel's text "Batal", and cancelOption below holds it too; each
        // field is assigned separately, so changing one leaves the others as they are.
        cancelLabel = "Batal"
        // ### stands after "Call back" in the text.
        callBackTemplate = "Panggil kembali ###"
        avoidSpamCalls = "Hindari Panggilan Spam"
        // Spam-warning share text: ### sits after "this number:", \n\n inserts a blank line, and
        // the text ends with "caller ID: " and a trailing space.
        spamShareMessage = "Hai, saya hanya ingin mengabari Anda bahwa saya menerima telepon spam dari nomor ini: ### \n\nJika Anda ingin menerima peringatan spam, unduh aplikasi ini dengan ID pemanggil: "
        undo = "Batalkan"
        confirmBlockContact = "Yakin ingin memblokir kontak ini?"
        numberBlocked = "Nomor diblokir"
        numberUnblocked = "Nomor dibuka blokir"
        pickATime = "Pilih waktu"
        // Reminder delay choices: 5 minutes, 30 minutes, 1 hour and a custom time.
        fiveMinutes = "5 menit"
        thirtyMinutes = "30 menit"
        oneHour = "1 jam"
        customTime = "Waktu kustom"
        // SMS quick replies: can't talk, will call later; can't talk, text me; on my way...
        cantTalkCallLater = "Tidak bisa bicara sekarang. Nanti saya telepon"
        cantTalkTextMe = "Tidak bisa bicara sekarang, SMS saya"
        onMyWayEllipsis = "Dalam perjalanan..."
        customMessage = "Pesan kustom"
        sms = "SMS"
        dismiss = "Singkirkan"
        readMore = "Baca selengkapnya"
        privateNumberEllipsis = "Nomor pribadi..."
        searchingEllipsis = "Mencari..."
        noAnswer = "Tidak ada jawaban"
        saveAction = "Simpan"
        // ##1 follows "Missed call at:" in the text.
        missedCall = "Panggilan tidak terjawab saat: ##1"
        contactSaved = "Kontak disimpan"
        send = "Kirim"
        writeReviewOptional = "Tulis ulasan (opsional)"
        writeReview = "Tulis ulasan"
        rateCompany = "Beri nilai perusahaan ini"

        // Titles for the three call outcomes: missed, completed and no answer.
        missedCallTitle = "Panggilan tidak terjawab"
        completedCallTitle = "Panggilan selesai"
        noAnswerTitle = "Tidak ada jawaban"

        identifyCallers = "Kenali pemanggil - bahkan yang tidak ada di daftar kontakmu."
        version = "Versi"
        // %s follows "Welcome to", written in the java.util.Formatter string-specifier form.
        welcomeFormat = "Selamat datang di %s"
        goToApp = "Buka aplikasi"
        block = "Blokir"
        helpIdentifyNumber = "Bantu teman lain mengidentifikasi nomor ini"
        thanksForHelping = "Terima kasih atas bantuannya!"
        submit = "SIMPAN"
        okay = "Oke"

        overlayPermission = "Izin Overlay"
        neverAskAgain = "Jangan tanyakan lagi"

        // Call blocking screen: titles for managing blocked numbers, the call log, what to block
        // and how to block.
        callBlocking = "Pemblokiran Panggilan"
        manageBlockedNumbers = "Kelola nomor yang diblokir"
        callLogLabel = "Catatan panggilan"
        whatToBlock = "Apa yang akan diblokir"
        howToBlock = "Cara memblokir"

        myBlockedNumbers = "Nomor yang saya blokir"
        // Block categories: hidden numbers, international numbers and manual entry. The two long
        // texts describe callers whose number shows as unknown and callers whose country prefix
        // differs from the user's.
        hiddenNumbers = "Nomor disembunyikan"
        internationalNumbers = "Nomor internasional"
        addManually = "Tambahkan secara manual"
        unknownNumberCallers = "Penelepon yang menampilkan nomor sebagai tidak dikenal"
        foreignPrefixCallers = "Penelepon dengan awalan negara yang berbeda dengan nomor negara Anda"
        myList = "Daftar saya"
        myContacts = "Kontak saya"
        // Confirms deletion of all data and content, warning that the service stops and that
        // opting in again is needed to keep using the app.
        deleteDataConfirm = "Anda yakin?  Jika Anda melanjutkan maka semua data & konten akan dihapus.  Kami tidak lagi dapat memberi Anda layanan kami. Untuk dapat terus menggunakan aplikasi maka Anda perlu untuk opt-in ulang."
        deleteDataContent = "Hapus semua data & konten Anda."
        blockPrefix = "Blokir awalan"
        blockPrefixDescription = "Blokir nomor yang diawali dengan:"
        enterPrefix = "Masukkan awalan"
        filterCountry = "Filter negara atau nomor"
        blockNumber = "Blokir nomor"
        enterNumber = "Masukkan nomor"
        pleaseWait = "Harap tunggu..."
        prefix = "Awalan"
        manual = "Manual"
        contact = "Kontak"

        deleteLabel = "HAPUS"

        callInfoNotInContacts = "Informasi panggilan setelah panggilan telepon dari nomor yang tidak ada di daftar kontak Anda dengan beberapa opsi untuk menangani informasi kontak"
        adPersonalizationTitle = "Personalisasi iklan"
        // \n splits the description into two paragraphs: what the feature shows, and that turning
        // it off hides that information.
        adPersonalizationDescription = "Fitur hebat ini akan menunjukkan kepada Anda informasi tentang penelepon yang tidak ada dalam daftar kontak Anda. Anda juga akan memiliki banyak opsi untuk menangani informasi kontak dengan mudah.\nMematikan fitur hebat ini akan mencegah Anda melihat informasi yang bermanfaat ini."
        // proceedAction, and continueAction further down, hold the same "Lanjutkan" as proceed.
        proceedAction = "Lanjutkan"
        keepIt = "Pertahankan"
        // \n puts the warning on a second line, and that line starts with a space.
        disableCallInfoConfirm = "Anda yakin?\n Anda tidak akan bisa melihat informasi panggilan apa pun."
        callInfoFeatureDescription = "Fitur hebat ini memberi Anda informasi mengenai siapa saja yang menelepon dan membantu Anda menghindari penelepon spam"
        settings = "Pengaturan"
        alwaysShowCallInfo = "Selalu tampilkan informasi panggilan"
        callInfoSettings = "Pengaturan informasi panggilan"
        missedCallSetting = "Panggilan tidak terjawab"
        missedCallInfoDescription = "Informasi panggilan setelah panggilan tidak terjawab dengan beberapa opsi untuk menangani informasi kontak."
        completedCallSetting = "Panggilan selesai"
        completedCallInfoDescription = "Informasi panggilan setelah panggilan selesai dengan beberapa opsi untuk menangani informasi kontak."
        noAnswerSetting = "Tidak ada jawaban"
        noAnswerInfoDescription = "Informasi panggilan setelah panggilan tidak terjawab dengan beberapa opsi untuk menangani informasi kontak."
        unknownCallerSetting = "Penelepon tak dikenal"
        extras = "Ekstra"
        showCallInfoForContacts = "Tampilkan informasi panggilan untuk kontak"
        showRemindersInNotifications = "Tampilkan pengingat di notifikasi"
        other = "Lainnya"
        deleteDataContentAction = "Hapus data & konten Anda"
        customizeAdPersonalization = "Kustomisasi Personalisasi Iklan?"
        customizeAdPersonalizationDescription = "Dengan melanjutkan, Anda dapat menyesuaikan preferensi Anda untuk iklan yang dipersonalisasi."
        cancelOption = "Batal"
        continueAction = "Lanjutkan"
        about = "Tentang"
        readUsageAndPrivacy = "Baca ketentuan penggunaan dan privasi"
        licensesLabel = "Lisensi"
        reportIssues = "Laporkan masalah"
        emailIssue = "Masalah email"
        emailIssueNotice = "Dengan melanjutkan, Anda akan dipandu ke email Anda, di mana file data akan dilampirkan."
        // The crash-file text says the data covers only app crashes, identifies no user and serves
        // to fix reported problems; the consent text after it asks the user to agree to that
        // collection.
        crashFileDescription = "File mengandung data crash terkait masalah dalam aplikasi Anda. Data yang dikumpulkan hanya digunakan untuk memberi tahu kami mengenai crash pada aplikasi Anda agar pengembang kami dapat menganalisis alasan kesalahan tersebut dan memperbaiki semua masalah di pembaruan mendatang. File tidak mengidentifikasi pengguna atau mengumpulkan informasi pribadi dengan cara apa pun dan hanya akan digunakan untuk mengatasi masalah yang dilaporkan."
        crashReportingConsent = "Dengan melanjutkan, Anda mengonfirmasi bahwa Anda menyetujui layanan ini memiliki hak tak terbatas untuk mengumpulkan data pelaporan crash untuk tujuan yang disebutkan di atas."
        noTitle = "Tanpa judul"
        today = "Hari Ini"
        tomorrow = "Besok"
        messages = "Pesan"
        sendMail = "Kirim Surat"
        calendar = "Kalender"
        web = "Web"

        // The two messages open with the same salutation; one asks the user to accept new terms,
        // the other announces news and weather cards on the after-call screen.
        updateTermsMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions"
        updateFeaturesMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen."
        updateTitle = "App Updated"
        updateAccept = "Yes - Accept"
        updateReadMore = "Read More"
        // The weather credit is in Indonesian again, unlike the update texts just above it.
        weatherAttribution = "Data cuaca disediakan oleh OpenWeather"
    }
}
