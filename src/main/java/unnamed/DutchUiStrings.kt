/*
 * Fills the properties inherited from ResourceStrings with Dutch texts in one init block, so an
 * instance has all of them set as soon as it is constructed. A subclass init runs after the
 * superclass constructor, so these values replace any the base class assigned. Several texts carry
 * placeholder tokens such as ###, ##1, #APP_NAME, xxx, XX:XX and %s, which the code reading them
 * has to fill. Those tokens must survive any rewording.
 */
package unnamed

import localization.ResourceStrings

/**
 * Dutch texts for the caller information and after-call screens.
 */
class DutchUiStrings: ResourceStrings() {
    /**
     * Assignments run in source order on each new instance; a property assigned twice would keep
     * the later value.
     */
    init {
        // Texts and property names are matched only by assignment; moving a text to another
        // property changes where it shows, whatever the name says.
        cancelButton2 = "We hebben je app-voorkeuren gebruikt om betere prestaties te geven"
        effectTypeViewModel = "Je hebt twee apps die gespreksinformatie uitvoeren. De andere app heeft prioriteit"
        cancelButton3 = "De instellingen zijn ge\u00fcpdatet om betere prestaties te geven"
        errorText = "Deze instelling vereist de aanvaarding van de EULA"
        sharedViewModel = "Ontbrekende toestemming"
        loadingIndicator = "Verlaten"
        // Annuleren is also assigned to cancelLabel and cancelOption; each is a separate property,
        // so changing one text leaves the others unchanged.
        selectedIndex = "Annuleren"
        // Keep the four ### markers in pairs; they set off the two agreement names, left in
        // English, from the Dutch around them.
        effectTypeAdapter = "Accepteer ons ###Privacy Policy### en onze ###End User License Agreement###"
        selectedVoiceType = "Deze oproep"
        // callStarted and callDuration end at the colon with no space, while callEnded below ends
        // with a space, so anything placed after them is spaced differently.
        callStarted = "Gesprek begonnen:"
        callDuration = "Gespreksduur:"
        sorryNotAvailable = "Sorry, ik ben nu niet beschikbaar"
        callBackLaterQuestion = "Kan ik je later terugbellen?"
        onMyWay = "Ik ben onderweg"
        writePersonalMessage = "Persoonlijk bericht schrijven"
        remindMeAbout = "Herinner me aangaande ..."
        messageSent = "Bericht verzonden"
        searchNumber = "Nummer zoeken"
        recent = "Recent"
        createReminder = "Nieuwe herinnering maken"
        save = "Opslaan"
        callEnded = "Gesprek be\u00ebindigd: "
        incomingCall = "Inkomend gesprek"
        quoteOfTheDay = "Citaat van de dag"
        duration = "Duur"
        privateNumber = "Priv\u00e9nummer"
        yourLocation = "Uw locatie"
        adPersonalization = "Personalisatie van advertenties"
        loading = "Bezig met laden..."
        settingsCall = "Instellingen - Oproep"
        accept = "Ik ga akkoord"
        // The literal 'xx app name' is part of the text as written; nothing in this class replaces
        // it.
        policyUpdatedNotice = "'xx app name' is bijgewerkt. Ga akkoord met ons privacybeleid en onze licentieovereenkomst voor eindgebruikers."
        realTimeCallInfo = "Gespreksgegevens in realtime"
        // The multi-line assignments from here on are single strings broken for width; the line
        // break is outside the quotes, so the text has no newline.
        aftercallRequiresFeature =
            "Vervolggesprek is alleen actief als ten minste \u00e9\u00e9n andere vervolggesprek-functie is geactiveerd."
        aftercallPermissionsNotice =
            "Om vervolggesprek-functies in te schakelen, moeten alle machtigingen worden verleend. Wil je de machtigingsinstellingen wijzigen?"
        freeAftercallOverlayNotice =
            "Om de gratis vervolggesprek-functie te kunnen gebruiken, is toestemming voor schermoverlay vereist. Druk op 'terug' als je toestemming hebt gegeven."
        freeAftercall = "Gratis vervolggesprek"
        // These three hints differ only in the quoted settings name, so a change to the shared
        // wording has to be made in each.
        autostartHint =
            "Nog \u00e9\u00e9n ding! Scrol omlaag naar deze app en schakel 'Automatisch starten' in de instellingen in om de app perfect te laten werken."
        startupAppsHint =
            "Nog \u00e9\u00e9n ding! Scrol omlaag naar deze app en schakel 'Apps bij opstarten' in de instellingen in om de app perfect te laten werken."
        autoLaunchHint =
            "Nog \u00e9\u00e9n ding! Scrol omlaag naar deze app en schakel 'Automatisch openen' in de instellingen in om de app perfect te laten werken."
        protectedAppsHint =
            "Nog \u00e9\u00e9n ding! Voeg deze app aan \u201cBeschermde apps\u201d toe via de instellingen zodat de app perfect draait."
        // #APP_NAME marks where the app's name goes; it appears again in the two warnings below,
        // so keep the token exactly as written when rewording.
        getMostOutOfApp = "Profiteer optimaal van #APP_NAME"
        completeSetup = "Voltooi installatie"
        setupIncompleteWarning =
            "#APP_NAME kan geen oproepen identificeren en je niet beschermen tegen spambellers als je de installatie van de app niet voltooit."
        activate = "Activeren"
        enableSettingsWarning =
            "#APP_NAME kan geen oproepen identificeren en je niet beschermen tegen spambellers als je de instellingen niet inschakelt."
        callLogPermissionInfo =
            "Door toestemming te geven, krijgt de app toegang tot het Oproeplogboek van je telefoon om nummers te identificeren."
        callLog = "Oproeplogboek"
        proceed = "Doorgaan"
        goodMorning = "Goedemorgen"
        goodAfternoon = "Goedemiddag"
        goodEvening = "Goedenavond"
        addCallerToContacts = "Beller aan je contactpersonen toevoegen"
        // XX:XX stands in the sunrise clause and YY:YY in the sunset clause; both tokens must
        // remain in a reworded sentence.
        sunriseSunsetToday =
            "De zon komt vandaag op om XX:XX en gaat onder om YY:YY"
        summary = "Samenvatting"
        lastCall = "Laatste oproep"
        editContact = "Contactpersoon bewerken"
        alternativeBusiness = "Andere bedrijven"
        deleteDataContent = "Je gegevens en inhoud verwijderen"
        deleteDataConfirm =
            "Weet je het zeker? Als je verder gaat, worden alle gegevens en inhoud verwijderd. We kunnen je dan niet meer onze service bieden. Als je de app daarna toch wilt blijven gebruiken, moet je je opnieuw inschrijven."
        deleteLabel = "VERWIJDEREN"
        licenses = "Licenties"
        // Each of these seven texts holds xxx for the caller and ends with a colon and a space, so
        // a figure appended directly reads, for example, '... vandaag: 3'.
        callsWithTodayCount = "Aantal gesprekken met xxx vandaag: "
        callsWithWeekCount = "Aantal gesprekken met xxx deze week: "
        callsWithMonthCount = "Aantal gesprekken met xxx deze maand: "
        minutesWithToday = "Minuten gebeld met xxx vandaag: "
        minutesWithWeek = "Minuten gebeld met xxx deze week: "
        minutesWithMonth = "Minuten gebeld met xxx deze maand: "
        minutesWithTotal = "Minuten gebeld met xxx in totaal: "
        // Both properties hold the same word; they are set separately and may be shown in
        // different places.
        spamCallerUpper = "Spammer"
        spamCaller = "Spammer"
        searchResult = "Zoekresultaat"
        unknownContact = "Onbekende persoon"
        setReminder = "Een herinnering instellen"
        getRidOfAds = "Zonder reclame"
        searchOnGoogle = "Op Google zoeken"
        warnFriends = "Je vrienden waarschuwen"
        unansweredCall = "Onbeantwoorde oproep"
        identifyContact = "Contact identificeren"
        enterName = "Naam invoeren"
        cancelLabel = "Annuleren"
        // Here ### stands alone before the text rather than in a pair, unlike the agreement line
        // above.
        callBackTemplate = "### terugbellen"
        avoidSpamCalls = "Spamoproepen vermijden"
        // ### marks where the number goes; \n\n puts a blank line before the download invitation,
        // and the text ends with ': ', so appended content follows after a space.
        spamShareMessage =
            "Hallo, ik wilde je laten weten dat ik spamoproepen krijg van dit nummer: ###\n\nWil je spamwaarschuwingen krijgen? Download dan deze app met nummerherkenning: "
        undo = "Ongedaan maken"
        numberBlocked = "Het nummer wordt geblokkeerd"
        numberUnblocked = "Het nummer wordt niet meer geblokkeerd"
        pickATime = "Kies een tijdstip"
        fiveMinutes = "5 minuten"
        thirtyMinutes = "30 minuten"
        oneHour = "1 uur"
        customTime = "Aangepaste tijd"
        cantTalkCallLater = "Ik kan nu niet opnemen, ik bel later terug"
        cantTalkTextMe = "Ik kan nu niet opnemen, stuur me een sms"
        onMyWayEllipsis = "Onderweg..."
        customMessage = "Aangepast bericht"
        sms = "Sms"
        dismiss = "Afwijzen"
        readMore = "Lees verder"
        confirmBlockContact = "Weet u zeker dat u deze contactpersoon wilt blokkeren?"
        privateNumberEllipsis = "Priv\u00e9 nummer\u2026"
        searchingEllipsis = "Zoeken\u2026"
        noAnswer = "Geen antwoord"
        saveAction = "Opslaan"
        // ##1 uses two hashes, not three, so it is a different token from the ### markers
        // elsewhere in this class.
        missedCall = "Oproep gemist om: ##1"
        contactSaved = "Contactpersoon opgeslagen"
        send = "Verzenden"
        writeReviewOptional = "Schrijf een recensie (optioneel)"
        writeReview = "Schrijf een recensie"
        rateCompany = "Beoordeel dit bedrijf"
        noTitle = "Geen naam"
        today = "Vandaag"
        missedCallTitle = "Gemiste oproep"
        completedCallTitle = "Voltooide oproep"
        noAnswerTitle = "Geen antwoord"
        identifyCallers =
            "Weet wie er belt, zelfs als de beller niet in uw contactpersonenlijst staat."
        version = "Versie"
        // %s is a String.format specifier taking one argument; a literal percent sign added to
        // this text would have to be written %%.
        welcomeFormat = "Welkom bij %s"
        goToApp = "Ga naar de app"
        block = "Blokkeren"
        helpIdentifyNumber = "Help anderen dit nummer te identificeren"
        thanksForHelp = "Bedankt voor uw hulp!"
        saveUppercase = "OPSLAAN"
        overlayPermission = "Toestemming voor pop-up"
        okay = "Ok\u00e9"
        neverAskAgain = "Niet meer vragen"
        callBlocking = "Oproepblokkade"
        manageBlockedNumbers = "Geblokkeerde nummers beheren"
        callLogLabel = "Belgeschiedenis"
        whatToBlock = "Wat blokkeren?"
        howToBlock = "Hoe blokkeren?"
        myBlockedNumbers = "Mijn geblokkeerde nummers"
        hiddenNumbers = "Geheime nummers"
        internationalNumbers = "Internationale nummers"
        addManually = "Handmatig toevoegen"
        unknownNumberCallers = "Bellers die hun nummer als 'onbekend' laten weergeven"
        foreignPrefixCallers = "Bellers met een andere landcode dan je eigen nummer"
        myList = "Mijn lijst"
        myContacts = "Mijn contactpersonen"
        blockPrefix = "Dit netnummer blokkeren:"
        blockPrefixDescription = "Nummers blokkeren die beginnen met:"
        enterPrefix = "Voer netnummer in"
        filterCountry = "Filter op land of nummer"
        blockNumber = "Nummer blokkeren"
        enterNumber = "Nummer invoeren"
        pleaseWait = "Een ogenblik..."
        prefix = "Netnummer"
        manual = "Handmatig"
        contact = "Contactpersoon"
        // This line credits the weather data source; keep it when rewording.
        weatherAttribution = "Meteorologische gegevens verstrekt door OpenWeather"
        callInfoNotInContacts =
            "Oproepinformatie na een oproep van een nummer dat niet on je contactenlijst staat met meerdere opties om de contactinformatie te verwerken"
        adPersonalizationTitle = "Gepersonaliseerde advertenties"
        // The two literals are joined with +, and each ends in \n, so the text ends with a
        // newline.
        adPersonalizationDescription =
            "Deze geweldige functie zal je informatie tonen over een beller die niet in je contactlijst staat. Je zult ook vele opties hebben om de contactinformatie gemakkelijk te verwerken.\n" +
                "Het negeren van deze geweldige functie zal je beletten om deze handige informatie te zien.\n"
        // proceed, proceedAction and continueAction all hold Doorgaan as separate properties.
        proceedAction = "Doorgaan"
        keepIt = "Houd het"
        // The leading space and the space after \n are inside the quotes and appear in the
        // displayed text.
        disableCallInfoConfirm = " Weet je het zeker?\n Je zult geen oproepinformatie kunnen zien."
        callInfoFeatureDescription =
            "Deze geweldige functie geeft je informatie over iedereen die belt en helpt je om ongewenste bellers tegen te houden"
        settings = "Instellingen"
        alwaysShowCallInfo = "Altijd oproepinformatie tonen"
        callInfoSettings = "Instellingen oproepinformatie"
        missedCallSetting = "Gemiste oproep"
        missedCallInfoDescription =
            "Oproepinformatie na een gemiste oproep met meerdere opties om contactinformatie te verwerken."
        completedCallSetting = "Voltooide oproep"
        completedCallInfoDescription =
            "Oproepinformatie nadat een oproep is voltooid met meerdere opties om de contactinformatie te verwerken."
        noAnswerSetting = "Geen antwoord"
        noAnswerInfoDescription =
            "Oproepinformatie na een onbeantwoorde oproep met meerdere opties om de contactinformatie te verwerken."
        unknownCallerSetting = "Onbekende beller"
        extras = "Extra's"
        showCallInfoForContacts = "Toon oproepinformatie voor contacten"
        showRemindersInNotifications = "Toon herinneringen in notificaties"
        other = "Overig"
        deleteDataContentAction = "Verwijder je gegevens en inhoud"
        customizeAdPersonalization = "Gepersonaliseerde advertenties aanpassen?"
        customizeAdPersonalizationDescription =
            "Door verder te gaan kun je je voorkeuren voor gepersonaliseerde advertenties aanpassen."
        cancelOption = "Annuleren"
        continueAction = "Doorgaan"
        about = "Over"
        readUsageAndPrivacy = "Lees de gebruiks- en privacyvoorwaarden"
        licensesLabel = "Licenties"
        reportIssues = "Probleem melden"
        emailIssue = "Probleem e-mailen"
        emailIssueNotice =
            "Door verder te gaan word je naar je e-mailadres geleid, waar een gegevensbestand zal worden bijgevoegd."
        // Joined with +; the first literal ends in two spaces, which separate the two sentences in
        // the result.
        crashFileDescription =
            "Het bestand bevat crashgegevens die zijn gerelateerd aan het probleem in je app. De verzamelde gegevens worden alleen gebruikt om ons te informeren over de crashes in jouw app zodat onze ontwikkelaars de reden voor de fout kunnen analyseren en deze proberen op te lossen in volgende updates.  " +
                "Het bestand identificeert op geen enkele manier gebruikers en verzamelt geen persoonlijke informatie en zal alleen worden gebruikt om het gerapporteerde probleem op te lossen."
        crashReportingConsent =
            "Door verder te gaan bevestig je dat je ermee akkoord gaat dat deze dienst onbeperkte rechten heeft om crashrapportgegevens te verzamelen voor de hierboven vermelde doeleinden."
        tomorrow = "Morgen"
        messages = "Berichten"
        sendMail = "Mail versturen"
        calendar = "Kalender"
        web = "Web"

        // This text and the four after it are in English, not Dutch, and are shown as written when
        // this class is in use.
        termsUpdatedNotice = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions"
        featuresUpdatedNotice = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen."
        appUpdated = "App Updated"
        acceptYes = "Yes - Accept"
        readMoreUpdate = "Read More"
    }
}
