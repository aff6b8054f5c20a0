/*
 * Supplies Portuguese text for the shared ResourceStrings fields by overwriting them in one init
 * block. Because the superclass constructor runs before this block, each value set here replaces
 * the inherited one, while any field not named keeps what ResourceStrings gave it. Several strings
 * carry tokens such as ###, #APP_NAME, app_name, xxx, ##1, XX:XX or %s; these sit inside the text
 * as plain characters and this class never fills them in. Many fields share identical text, yet
 * each is a separate property, so editing one leaves the others unchanged.
 */
package unnamed

import localization.ResourceStrings

class PortugueseStrings2 : ResourceStrings() {
    init {
        leave = "Sair"
        cancel = "Cancelar"
        // The ### markers come in two pairs, one around each document title, four markers in
        // total.
        acceptPrivacyPolicyPrompt = "Aceite a nossa ###Política de Privacidade### e o nosso ###Acordo de Licenciamento de Utilizador FInal###"
        thisCall = "Esta chamada"
        // No trailing space here, unlike callEnded further down, which ends in a colon and a
        // space.
        callStarted = "Chamada iniciada:"
        callDuration = "Duração da chamada:"
        // This and the next two lines are short canned replies; cantTalkCallLater and
        // onMyWayEllipsis below hold related but different wording.
        cantTalkSorry = "Lamento, mas não posso falar agora"

        callLaterQuestion = "Posso ligar-lhe mais tarde?"
        onMyWay = "Estou a caminho"
        writePersonalMessage = "Escrever mensagem pessoal"

        remindMeAbout = "Lembrar-me de..."
        messageSent = "Mensagem enviada"
        searchNumber = "Pesquisar número"

        recent = "Recente"
        createReminder = "Criar novo lembrete"
        save = "Guardar"

        quoteOfTheDay = "Citação do dia"

        duration = "Duração"
        privateNumber = "Número privado"

        callEnded = "Chamada terminada: "
        incomingCall = "Chamada recebida"
        yourLocation = "A sua localização"

        adPersonalization = "Personalização de anúncios"
        loading = "A carregar..."

        settingsCall = "Definições - Chamada"
        accept = "Aceito"
        // Refers to the app by the bare word app_name, without the # prefix that getMostOutOfApp
        // and setupIncompleteWarning use.
        policyUpdatedNotice = "O app_name foi atualizado - por favor, aceita a Política de Privacidade e o EULA."

        realTimeCallInfo = "Informação de chamada em tempo real"
         aftercallRequiresFeature = "O pop-up pós-chamada só pode estar ativo com, pelo menos, uma outra funcionalidade pós-chamada ativada."
         aftercallPermissionsNotice = "De forma a ativar as funcionalidades pós-chamada, precisa de conceder todas as autorizações. Pretende alterar as definições de autorização?"
         // Mentions the overlay permission, whose own label is overlayPermission further down.
         freeAftercallOverlayNotice = "De forma a utilizar a funcionalidade pop-up pós-chamada gratuita, é necessária a autorização de sobreposição. Depois de a ativar, prima voltar."
        freeAftercall = "Pop-up pós-chamada grátis"

        // The four hints differ only in the setting name inside the escaped quotes; each \" yields
        // one literal double quote in the stored text.
        autostartHint =
            "Só mais uma coisa! Por favor, desliza para baixo para esta aplicação e ativa o \"Autostart\" nas definições para que funcione perfeitamente."
        startupAppsHint =
            "Só mais uma coisa! Por favor, desliza para baixo para esta aplicação e ativa \"Startup apps\" nas definições para que funcione perfeitamente."
        autoLaunchHint =
            "Só mais uma coisa! Por favor, desliza para baixo para esta aplicação e ativa o \"Auto Launch\" nas definições para que funcione perfeitamente."
        protectedAppsHint =
            "Só mais uma coisa! Por favor, adiciona esta aplicação a \"Protected apps\" nas definições para que a aplicação funcione perfeitamente."
        completeSetup = "Concluir a configuração"
        // #APP_NAME appears here and once each in setupIncompleteWarning and
        // enableSettingsWarning, always in that exact form.
        getMostOutOfApp = "Tira o máximo partido do #APP_NAME"
        setupIncompleteWarning = "O #APP_NAME não pode identificar e ajudar a proteger-te de quem efetua chamadas de spam se não concluires a configuração da aplicação."

        activate = "Ativar"

        enableSettingsWarning =
            "O #APP_NAME não pode identificar e ajudar a proteger-te de quem efetua chamadas de spam se não ativares as definições."

        // The label for this permission is callLog, set just below.
        callLogPermissionInfo =
            "Ao permitir esta autorização, a aplicação terá acesso ao Registo de chamadas do telemóvel para identificar números."
        callLog = "Registo de chamadas"
        proceed = "Continuar"

        goodMorning = "Bom dia"
        goodAfternoon = "Boa tarde"
        goodEvening = "Boa noite"

        addCallerToContacts = "Adicionar o chamador aos contactos"

        // XX:XX and YY:YY are two separate time markers, sunrise first and sunset second.
        sunriseSunsetToday = "Hoje, o sol nasce às XX:XX e põe-se às YY:YY"
        summary = "Resumo"
        lastCall = "Última chamada"
        editContact = "Editar contacto"
        alternativeBusiness = "Empresa alternativa"
        deleteDataContent = "Elimina os teus dados e conteúdo"
        // Long confirmation shown alongside deleteDataContent; deleteLabel holds the upper-case
        // action word.
        deleteDataConfirm = "Tens a certeza? Se continuares, todos os seus dados e outros conteúdos serão eliminados. Deixaremos de poder oferecer-te os nossos serviços. Para continuar a utilizar a aplicação, precisas de aceitar as condições."
        deleteLabel = "APAGAR"
        licenses = "Licenças"
        // The seven call and minute statistics each contain one xxx marker and end in a colon plus
        // a space, so any value appended after them is separated by exactly one space.
        callsWithTodayCount = "Número de chamadas com xxx hoje: "
        callsWithWeekCount = "Número de chamadas com xxx esta semana: "
        callsWithMonthCount = "Número de chamadas com xxx este mês: "
        minutesWithToday = "Minutos de chamada com xxx hoje: "
        minutesWithWeek = "Minutos de chamada com xxx esta semana: "
        minutesWithMonth = "Minutos de chamada com xxx este mês: "
        minutesWithTotal = "Minutos de chamada com xxx no total: "
        // Upper-case and mixed-case forms of the spam label are kept as separate fields.
        spamCallerUpper = "Chamada de SPAM"
        spamCaller = "Chamada de spam"
        searchResult = "Resultado de pesquisa"
        unknownContact = "Contacto desconhecido"
        setReminder = "Definir um lembrete"
        getRidOfAds = "Liberta-te da publicidade"
        searchOnGoogle = "Pesquisar no Google"
        warnFriends = "Avisa os teus amigos"

        unansweredCall = "A chamada não foi atendida"
        identifyContact = "Identificar contacto"
        enterName = "Inserir nome"
        // Same text as cancel and cancelOption; changing one leaves the others as they are.
        cancelLabel = "Cancelar"
        // ### is the only marker here and it sits at the end.
        callBackTemplate = "Ligar de volta ###"
        avoidSpamCalls = "Evitar chamadas de spam"
        // Holds ### for the number, then a blank line from the two \n escapes, and ends in a colon
        // and a space.
        spamShareMessage =
            "Olá, quero só informar-te que estou a receber chamadas de spam deste número: ###\n\nSe pretendes receber alertas de spam, transfere esta aplicação com o seguinte ID da chamada: "
        undo = "Anular"
        numberBlocked = "O número está bloqueado"
        numberUnblocked = "O número está desbloqueado"
        pickATime = "Escolhe uma hora"
        // The three preset durations carry their numbers as digits inside the text, 5, 30 and 1.
        fiveMinutes = "5 minutos"
        thirtyMinutes = "30 minutos"
        oneHour = "1 hora"
        customTime = "Hora personalizada"
        // These quick replies are separate from cantTalkSorry and onMyWay at the top, which hold
        // different wording.
        cantTalkCallLater = "Agora, não posso falar. Ligo-te mais tarde"
        cantTalkTextMe = "Agora, não posso falar. Envia-me um SMS"
        onMyWayEllipsis = "Estou a caminho..."
        customMessage = "Mensagem personalizada"
        sms = "SMS"
        dismiss = "Ignorar"
        readMore = "Ler o resto"
        confirmBlockContact = "Tens a certeza de que queres bloquear este contacto?"
        privateNumberEllipsis = "Número privado..."
        searchingEllipsis = "A procurar..."
        noAnswer = "Sem resposta"
        saveAction = "Guardar"
        // ##1 is a numbered marker, a different form from the ### used elsewhere.
        missedCall = "Chamada perdida à(s): ##1"
        contactSaved = "Contacto guardado"
        send = "Enviar"
        writeReviewOptional = "Escrever um comentário (opcional)"
        writeReview = "Escrever um comentário"
        rateCompany = "Classificar este empresa"
        // These three titles reappear word for word in missedCallSetting, completedCallSetting and
        // noAnswerSetting.
        missedCallTitle = "Chamada perdida"
        completedCallTitle = "Chamada concluída"
        noAnswerTitle = "Sem resposta"
        identifyCallers =
            "Identidade de quem faz a chamada - mesmo que não esteja na lista de contactos."
        version = "Versão"
        // %s is a String.format placeholder; formatting with one argument such as "X" gives
        // "Bem-vindo ao X".
        welcomeFormat = "Bem-vindo ao %s"
        goToApp = "Ir para a aplicação"
        block = "Bloquear"
        helpIdentifyNumber = "Ajuda os outros a identificar este número"
        thanksForHelping = "Obrigado por ajudares!"
        // Upper-case text, while save and saveAction both hold the mixed-case Guardar.
        submit = "GUARDAR"
        okay = "Sim"
        overlayPermission = "Autorização de sobreposição"
        neverAskAgain = "Não voltar a perguntar"
        callBlocking = "Bloqueio de chamadas"
        manageBlockedNumbers = "Gerir números bloqueados"
        // Same text as callLog near the top; the two are separate fields.
        callLogLabel = "Registo de chamadas"
        whatToBlock = "O que é bloqueado"
        howToBlock = "Como bloquear"
        myBlockedNumbers = "Os meus números bloqueados"
        hiddenNumbers = "Números ocultados"
        internationalNumbers = "Números internacionais"
        addManually = "Adicionar manualmente"
        // Describes what hiddenNumbers covers, as foreignPrefixCallers does for
        // internationalNumbers.
        unknownNumberCallers = "Autores de chamadas que mostram o seu número como desconhecido"
        foreignPrefixCallers =
            "Autores de chamadas com um prefixo de país diferente do seu número"
        myList = "A minha lista"
        myContacts = "Os meus contactos"
        blockPrefix = "Bloquear prefixo"
        // Ends in a colon with no trailing space.
        blockPrefixDescription = "Bloquear números que começam com:"
        enterPrefix = "Introduzir prefixo"
        filterCountry = "Filtrar país e número"
        blockNumber = "Bloquear número"
        enterNumber = "Introduzir número"

        pleaseWait = "Por favor, aguarde..."
        prefix = "Prefixo"

        manual = "Manual"
        contact = "Contactar"

        callInfoNotInContacts =
            "Informações de chamada após uma chamada de um número que não está na sua lista de contactos, com várias opções para lidar com as informações de contacto"

        // Same words as adPersonalization near the top.
        adPersonalizationTitle = "Personalização de anúncios"

        // Contains one \n between sentences and ends with a further \n, so the stored text
        // finishes with a line break.
        adPersonalizationDescription =
            "Esta excelente funcionalidade mostra informações sobre um autor de chamada que não está na sua lista de contactos. Também tem muitas opções para lidar facilmente com as informações de contacto.\nIgnorar esta excelente funcionalidade vai impedir que veja estas informações úteis.\n"
        proceedAction = "Prosseguir"
        keepIt = "Mantê-la"
        // The \n is followed by a space, so the second line of the text begins with one.
        disableCallInfoConfirm =
            "Tem a certeza?\n Não vai ser capaz de ver quaisquer informações de chamada."


        callInfoFeatureDescription =
            "Esta excelente funcionalidade fornece informações sobre quem liga e ajuda a evitar chamadas de \"spam\""

        settings = "Configurações"

        alwaysShowCallInfo = "Mostrar sempre informações de chamada"

        callInfoSettings = "Configurações de informações de chamada"
        // The missed, completed and no-answer setting labels each pair with a longer description
        // assigned right after them.
        missedCallSetting = "Chamada perdida"

        missedCallInfoDescription =
            "Informações de chamada após uma chamada perdida, com várias opções para lidar com as informações de contacto."
        completedCallSetting = "Chamada concluída"

        completedCallInfoDescription =
            "Informações de chamada após a conclusão de uma chamada, com várias opções para lidar com as informações de contacto."
        noAnswerSetting = "Sem resposta"

        noAnswerInfoDescription =
            "Informações de chamada após uma chamada não atendida, com várias opções para lidar com as informações de contacto."
        unknownCallerSetting = "Autor da chamada desconhecido"

        extras = "Extras"

        showCallInfoForContacts = "Mostrar informações de chamada para os contactos"

        showRemindersInNotifications = "Mostrar lembretes nas notificações"

        other = "Outros"

        // Action form of deleteDataContent, worded with seus and eliminar instead.
        deleteDataContentAction = "Eliminar os seus dados e conteúdos"

        // Prompt and description pair; cancelOption and continueAction supply the two button
        // labels.
        customizeAdPersonalization = "Personalizar a Personalização de Anúncios?"
        customizeAdPersonalizationDescription =
            "Ao continuar, pode personalizar as suas preferências para os anúncios personalizados."
        cancelOption = "Cancelar"
        continueAction = "Continuar"


        about = "Sobre"

        readUsageAndPrivacy = "Leia os termos de utilização e privacidade"
        // licensesLabel repeats licenses word for word.
        licensesLabel = "Licenças"
        reportIssues = "Informar problema"
        emailIssue = "Enviar problema por e-mail"
        // These three texts describe the attached crash file and the consent for collecting it.
        emailIssueNotice =
            "Ao continuar, vai ser direcionado para o seu e-mail, ao qual vai ser anexado um ficheiro de dados."
        crashFileDescription =
            "O ficheiro contém dados de falha relacionados com o problema na sua aplicação. Os dados recolhidos são usados apenas para informar-nos sobre as falhas na sua aplicação para que os nossos programadores analisem as causas do erro e corrijam quaisquer problemas em futuras atualizações. O ficheiro não identifica os utilizadores nem recolhe informações pessoais de forma alguma e vai ser usado apenas para resolver o problema relatado."
        crashReportingConsent =
            "Ao continuar, confirma que aceita que este serviço tenha direitos irrestritos para recolher dados de relatórios de falhas para os fins acima mencionados."
        // Short labels for dates and sharing targets; today and tomorrow are separate fields from
        // any time markers above.
        noTitle = "Sem título"
        today = "Hoje"
        tomorrow = "Amanhã"
        messages = "Mensagens"
        sendMail = "Enviar Correio"
        calendar = "Calendário"
        web = "Web"

        // This value and the four after it hold English text.
        termsUpdatedNotice =
            "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions"
        featuresUpdatedNotice =
            "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen."
        appUpdated = "App Updated"
        acceptYes = "Yes - Accept"
        readMoreLink = "Read More"
        // Last assignment in the block; it attributes the weather data shown by the app.
        weatherAttribution = "Dados meteorológicos fornecidos por OpenWeather"

    }
}
