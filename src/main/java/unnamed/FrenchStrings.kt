/*
 * Supplies the French text for the app's interface by subclassing ResourceStrings and assigning
 * its inherited string properties in one init block. A Kotlin subclass init runs after the
 * superclass constructor, so these assignments override any values ResourceStrings gives the same
 * properties during its own construction. The class holds no logic or other state; code that reads
 * the shared properties from an instance of it gets French text. Tokens such as ###, #APP_NAME,
 * xxx, XX:XX, ##1 and %s stay untranslated inside the strings and must be kept exactly as written.
 */
package unnamed

import localization.ResourceStrings

// French
class FrenchStrings : ResourceStrings() {
    /**
     * Every line in this block writes a property declared in ResourceStrings, and any property not
     * assigned here keeps whatever value the superclass left in it. Several keys share identical
     * text, such as cancel, cancelShort, cancelAlt and cancelLabel2, which are all "Annuler". Each
     * key is a separate property, so each one needs its own assignment even when the wording
     * repeats.
     */
    init {
        viewFullArticle = "Voir l'article complet"
        quit = "Quitter"
        cancel = "Annuler"

        darkThemeTitle = "Thème sombre"
        darkThemeDescription = "Basculez entre les modes sombre et clair pour l'écran d'information sur l'appel."

        searching = "Recherche..."

        dataDeleteSuccess = "Suppression des données réussie !"
        dataDeleteFailed = "La suppression des données a échoué. Réessayez ultérieurement"

        appPreferencesPerformance =
            "Nous avons utilisé vos préférences d'application pour vous apporter de meilleures performances."

        twoAppsRunningCallInfo =
            "Vous avez deux applications exécutant des informations d'appel. L'autre application est prioritaire"

        settingsUpdatedPerformance =
            "Les paramètres ont été mis à jour pour vous apporter de meilleures performances"

        settingRequiresEula =
            "Ce paramètre nécessite l'acceptation du CLUF"

        permissionMissing = "Permission manquante"

        // The ### markers come in pairs around the two document names and are not French words.
        // Changing or dropping one would unbalance the pair.
        acceptPrivacyAndEula =
            "Veuillez accepter notre ###Politique de confidentialité### et notre ###Contrat de licence utilisateur final###"

        thisCall = "Cet appel"
        ongoingCall = "Appel en cours :"
        callDuration = "Durée de l'appel :"

        sorryCantTalk = "Désolé(e), je ne peux pas parler maintenant."
        callYouLater = "Je peux vous appeler plus tard ?"
        onMyWay = "Je suis en route"

        writePersonalMessage = "Écrire un message personnel"
        remindMeLater = "Me rappeler..."
        messageSent = "Message envoyé"

        searchNumber = "Rechercher un numéro"

        recent = "Récent"
        createReminder = "Créer un nouveau rappel"
        saveLabel = "Enregistrer"

        quoteOfDay = "Citation du jour"
        durationLabel = "Durée"
        privateNumber = "Numéro privé"
        callEndedPrefix = "Fin de l'appel : "

        incomingCall = "Appel entrant"
        yourLocation = "Votre emplacement"
        adPersonalization = "Personnalisation publicitaire"

        loading = "Chargement"
        settingsCall = "Paramètres - Appel"
        iAccept = "J'accepte"

        appUpdatedAccept =
            "«\u00a0xx app name\u00a0» a été mis à jour. Veuillez accepter notre Politique de confidentialité et le CLUF actualisés."

        realtimeCallInfo = "Informations d'appel en temps réel"

        aftercallRequiresOther =
            "Postappel ne peut être actif que si au moins une autre fonctionnalité postappel est active."

        aftercallPermissionsNeeded =
            "Pour activer les fonctionnalités aftercall, vous devez accorder toutes les autorisations nécessaires. Souhaitez-vous modifier les paramètres d'autorisations\u00a0?"

        freeAftercallOverlay =
            "Pour utiliser la fonctionnalité gratuite aftercall, nous avons besoin de l'autorisation de superposition. Après avoir activé l'autorisation, appuyez sur retour"

        freeAftercall = "Postappel gratuit"

        // This string and the two after it share the same sentence and differ only in the quoted
        // settings name. Keep their wording in step when editing any of them.
        autostartHint =
            "Une dernière chose ! Défilez jusqu'en bas vers cette application et activez « Démarrage automatique » dans les paramètres, afin qu'elle fonctionne parfaitement."

        startupAppsHint =
            "Une dernière chose ! Défilez jusqu'en bas vers cette application et activez « Applications de démarrage » dans les paramètres, afin qu'elle fonctionne parfaitement."

        autoLaunchHint =
            "Une dernière chose ! Défilez jusqu'en bas vers cette application et activez « Lancement automatique » dans les paramètres, afin qu'elle fonctionne parfaitement."

        // Unlike the three hints above, this one puts no-break spaces inside its guillemets and
        // before the "!".
        protectedAppsHint =
            "Une dernière chose\u00a0! Ajoutez cette application aux «\u00a0Applications protégées\u00a0» dans les paramètres, afin qu'elle fonctionne parfaitement."

        // #APP_NAME is a literal token and is not the application's name, so it must stay in this
        // exact form for the French sentence to read correctly once it is replaced.
        getMoreFromApp = "Tirez le maximum de #APP_NAME"
        finishSetup = "Finaliser la configuration"

        finishSetupWarning =
            "#APP_NAME ne peut pas identifier et contribuer à vous protéger des démarcheurs si vous ne finalisez pas la configuration de l'application."

        enable2 = "Activer"

        enableSettingsWarning =
            "#APP_NAME ne peut pas identifier et contribuer à vous protéger des démarcheurs si vous n'activez pas les paramètres."

        permissionExplanation =
            "En donnant cette autorisation, l'application aura accès au Journal des appels de votre téléphone afin d'identifier les numéros."

        callLog = "Journal des appels"
        continueLabel = "Poursuivre"

        // greetingHello and greetingHelloAlt are two separate keys that both hold "Bonjour" in
        // French.
        greetingHello = "Bonjour"
        greetingHelloAlt = "Bonjour"
        greetingEvening = "Bonsoir"

        addCallerToContacts = "Ajoutez le correspondant à vos contacts"
        // XX:XX and YY:YY remain literal tokens for the sunrise and sunset times. The surrounding
        // sentence reads correctly only if each token is replaced by a time.
        sunriseSunsetToday = "Aujourd'hui, le soleil se lèvera à XX:XX et se couchera à YY:YY"

        summary = "Sommaire"

        lastCall = "Dernier appel"
        editContact = "Modifier le contact"
        alternativeBusiness = "Commerce alternatif"

        deleteDataAndContent = "Supprimer vos données et votre contenu"

        deleteDataConfirm =
            "Vraiment\u00a0? Si vous poursuivez, toutes les données et le contenu seront effacés. Nous ne pourrons plus vous fournir nos services. Pour continuer à utiliser l'application, vous devrez vous engager."

        // The uppercase form is stored as its own key and is not derived from another string at
        // runtime.
        deleteUpper = "SUPPRIMER"

        licenses = "Licenses"

        // Each of these seven strings ends with ": ", so a value appended directly after one
        // follows the colon and a space. For example, appending "3" gives "...aujourd'hui: 3". The
        // token xxx stays literal in all seven.
        callsTodayWith = "Nombre d'appels avec xxx aujourd'hui: "
        callsThisWeekWith = "Nombre d'appels avec xxx cette semaine: "
        callsThisMonthWith = "Nombre d'appels avec xxx ce mois-ci: "

        callMinutesTodayWith = "Minutes d'appel avec xxx aujourd'hui: "
        callMinutesWeekWith = "Minutes d'appel avec xxx cette semaine: "
        callMinutesMonthWith = "Minutes d'appel avec xxx ce mois-ci: "
        callMinutesTotalWith = "Minutes d'appel avec xxx au total: "

        spamCall = "Appel de spam"
        spamCallUpper = "Appel de SPAM"
        result = "Résultat"

        unknownContact = "Contact inconnu"
        setReminder = "Définir un rappel"
        removeAds = "Retirer les pubs"
        searchGoogle = "Chercher sur Google"
        alertFriends = "Prévenir vos amis"
        missedCallNoAnswer = "Appel sans réponse"

        identifyContact = "Identifier le contact"
        enterName = "Saisir le nom"
        cancelShort = "Annuler"

        // As in acceptPrivacyAndEula, ### is a literal token inside this string and must not be
        // translated.
        callBackHashes = "Rappeler ###"
        avoidSpamCalls = "Éviter les appels de spam"

        // "\n\n" inserts a blank line between the warning and the invitation. The string ends with
        // ": ", so text appended directly after it starts after the colon and a space.
        spamShareMessage =
            "Salut, je voulais te dire que je reçois des appels de spam de ce numéro\u00a0: ### \n\nSi vous voulez recevoir un avertissement lorsque vous avez des appels non souhaités, téléchargez cette application avec l'identification de l'appelant: "

        cancelAlt = "Annuler"
        numberBlocked = "Le numéro est bloqué"
        numberUnblocked = "Le numéro est débloqué"

        timeChoice = "Choix de l'heure"
        // The durations are fixed text and are not computed from a number of minutes. Changing a
        // label here does not change any delay.
        fiveMinutes = "5 minutes"
        thirtyMinutes = "30 minutes"
        oneHour = "1 heure"
        customDuration = "Durée perso."

        cantTalkCallBack = "Je peux pas parler là, je te rappelle plus tard"
        cantTalkSendSms = "Je peux pas parler là, envoie un SMS"
        onTheWay = "Sur le chemin..."
        customMessage = "Message perso."

        smsLabel = "SMS"
        reject = "Rejeter"
        readMore = "Lire plus"
        confirmBlockContact = "Voulez-vous vraiment bloquer ce contact\u00a0?"
        privateNumberEllipsis = "Numéro privé..."
        searchEllipsis = "Recherche..."
        noAnswer = "Pas de réponse"
        saveAlt = "Enregistrer"
        // ##1 is a literal token that must stay exactly as written, with the no-break space before
        // the colon kept in place.
        missedCallAt = "Appel manqué à\u00a0: ##1"
        contactSaved = "Contact enregistré"
        sendLabel = "Envoyer"

        writeReviewOptional = "Écrire un avis (optionnel)"
        writeReview = "Écrire un avis"
        rateCompany = "Noter cette société"

        missedCall2 = "Appel manqué"
        callEnded2 = "Appel terminé"
        noAnswerStatus = "Pas de réponse"

        identifiesCallers =
            "Identifie les appelants, même ceux n'étant pas dans votre liste de contacts."
        versionLabel = "Version"

        // %s is a Java/Kotlin format specifier, so String.format with the argument "X" produces
        // "Bienvenue sur X". Removing it, or adding a second specifier, would change how many
        // arguments a format call expects.
        welcomeTo = "Bienvenue sur %s"
        launchApp = "Lancer l'app"
        blockLabel = "Bloquer"

        helpIdentifyNumber = "Aidez d'autres personnes à identifier ce numéro"
        thanksForHelp = "Merci de votre aide\u00a0!"
        saveUpper = "ENREGISTRER"
        okLabel = "D'accord"

        collectionPermission = "Autorisation du recouvrement"
        neverAskAgain = "Ne plus jamais demander"

        callBlocking = "Blocage d'appel"
        manageBlockedNumbers = "Gérer les numéros bloqués"
        callLogTitle = "Journal d'appel"

        whatToBlock = "Que bloquer"
        howToBlock = "Comment bloquer"
        myBlockedNumbers = "Mes numéros bloqués"
        hiddenNumbers = "Numéros masqués"
        internationalNumbers = "Numéros internationaux"
        addManually = "Ajouter manuellement"
        unknownIdCallers = "Les appelants qui affichent leurs numéros en tant qu'inconnu"

        differentAreaCodeCallers =
            "Les appelants avec un indicatif différent de votre propre numéro"

        myList = "Ma liste"
        myContacts = "Mes contacts"
        blockAreaCode = "Bloquer l'indicatif"
        blockPrefixNumbers = "Bloquer les numéros qui commencent par\u00a0:"
        enterAreaCode = "Saisir l'indicatif"
        filterByCountry = "Filtrer par pays ou numéro"
        blockNumber = "Bloquer le numéro"
        enterNumber = "Saisir le numéro"
        pleaseWait = "Veuillez patienter..."
        areaCode = "Indicatif"
        manual = "Manuel"
        contact = "Contact"

        afterCallExplanation =
            "Informations sur l'appel après un appel d'un numéro ne figurant pas dans vos contacts avec plusieurs options pour gérer les informations du contact"

        adCustomizationTitle = "Personnalisation de la publicité"

        excellentFeatureDesc =
            "Cette excellente fonctionnalité vous montrera des informations sur un appelant ne figurant pas dans vos contacts. Vous aurez également de nombreuses options pour facilement gérer les informations du contact. \n\nSi vous refusez cette excellente fonctionnalité, vous ne pourrez plus voir ces informations utiles."

        continueShort = "Continuer"
        keepIt = "La garder"
        // The embedded \n places the second sentence on its own line.
        areYouSure = "Êtes-vous sûr ? \nVous ne pourrez pas voir les informations sur les appels."

        excellentFeatureShort =
            "Cette excellente fonctionnalité vous donne des informations sur toutes les personnes qui appellent et vous aide à éviter les spams"

        settingsLabel = "Paramètres"
        alwaysShowCallInfo = "Toujours afficher les informations sur les appels"
        callInfoSettings = "Paramètres des informations sur les appels"
        missedCallTitle2 = "Appel manqué"

        missedCallInfoDesc =
            "Informations sur l'appel après un appel manqué avec plusieurs options pour gérer les informations du contact."

        callEndedTitle = "Appel terminé"

        callEndedInfoDesc =
            "Informations sur l'appel après qu'un appel est terminé avec plusieurs options pour gérer les informations du contact."

        noAnswerTitle2 = "Pas de réponse"

        ignoredCallInfoDesc =
            "Informations sur l'appel après un appel ignoré avec plusieurs options pour gérer les informations du contact."

        unknownCaller = "Appelant inconnu"
        extras = "Suppléments"

        showInfoAllContacts = "Afficher les infos sur les appels pour tous les contacts"
        showRemindersNotifications = "Afficher des rappels dans les notifications"

        other = "Autre"
        deleteDataContentAgain = "Supprimer vos données et votre contenu"
        customizeAdsQuestion = "Personnaliser la publicité ?"

        continuingAdsPreferences =
            "En continuant, vous pourrez choisir vos préférences pour votre publicité personnalisée."

        cancelLabel2 = "Annuler"
        continueLabelAlt = "Continuer"
        moreInfo = "Plus d'informations"
        termsPrivacyLink = "Consultez les conditions d'utilisation et de confidentialité"
        licensesTitle = "Licences"
        reportProblem = "Signaler un problème"
        reportProblemEmail = "Signaler un problème par e-mail"
        emailRedirectNotice =
            "Si vous continuez, vous serez redirigé vers votre courrier contenant un fichier de données en pièce jointe."

        bugReportFileDesc =
            "Le fichier contient des données de bugs liées au problème dans votre application. Les données recueillies sont utilisées uniquement pour nous informer des bugs dans votre application afin que nos développeurs puissent analyser les causes de l'erreur et corriger les problèmes lors de futures mises à jour. Le fichier n'identifie en aucune façon les utilisateurs et ne recueille pas d'informations personnelles, et sera uniquement utilisé pour résoudre le problème signalé."

        bugReportConsent =
            "En continuant, vous confirmez que vous acceptez que ce service dispose de droits illimités pour recueillir des données de signalement de bugs aux fins susmentionnées."

        appearance = "Apparence"
        microphoneOff = "Microphone désactivé"
        microphoneOn = "Microphone activé"
        ringerOff = "Sonnerie désactivée"
        ringerOn = "Sonnerie activée"
        noTitle = "Aucun titre"
        today = "Aujourd'hui"
        tomorrow = "Demain"
        messages = "Messages"
        sendEmail = "Envoyer le courriel"
        calendar = "Calendrier"
        web = "Web"

        viewCallInfo = "Voir les informations d'appel"
        enableCallInfoNext = "Activez les informations d'appel pour vos prochains appels"

        newFeature = "Nouvelle fonctionnalité"
        darkModeAvailable = "Le mode sombre est désormais disponible."
        tryIt = "Essayez-le\u00a0!"

        cloudyOverall = "Nuageux dans l'ensemble"
        // This label and the weather labels after it (humidity, pressure, sunrise, sunset and
        // wind) end with a space. A value concatenated directly onto one of them is therefore
        // separated from the word.
        chanceOfRain = "Risque de précipitations "
        sunny = "Ensoleillé"
        currentWeather = "Météo actuelle"
        dailyForecast = "Prévisions quotidiennes"
        activateLabel = "Activer"
        feelsLike = "Ressenti : "
        fewClouds = "Quelques nuages"
        hourlyForecast = "Prévisions heure par heure"
        humidity = "Humidité "

        fog = "Brouillard"
        pressure = "Pression "
        rain = "Pluie"
        scatteredClouds = "Nuages épars"
        showers = "Averses"
        snow = "Neige"
        sunriseLabel = "Lever du soleil "
        sunsetLabel = "Coucher du soleil "
        storms = "Orages"
        wind = "Vent "

        detailedWeatherHint =
            "Vous pouvez également activer les données météo détaillés pour votre emplacement actuel."

        termsUpdatedQuestion =
            "Cher utilisateur. L'application a récemment été mise à jour, et comme nous voulons continuer à vous offrir un produit sûr et utile, nous vous encourageons à lire les termes et conditions les plus récents. Acceptez-vous ces conditions ?"

        appUpdatedNewsWeather =
            "Cher utilisateur. L'application a récemment été mise à jour, avec des fonctionnalités supplémentaires telles que les actualités et les cartes météo sur cet écran de renseignements sur les appels."

        appUpdatedTitle = "Application mise à jour"
        yesAccept = "Oui - Accepter"
        learnMore = "En savoir plus"
        // This is the attribution line for the OpenWeather weather data shown in the app.
        weatherProvider = "Données météorologiques fournies par OpenWeather"
    }
}
