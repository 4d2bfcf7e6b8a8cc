/*
 * Backend stand-in (stubs/server): the one place that maps each path the app calls to its
 * handler. Each part of the app has its section.
 */
package com.ixvera.stubserver;

import java.util.Map;

final class Routes {
    private Routes() {
    }

    static void register(StubServer s, Map<String, StubServer.Handler> m) {
        Store st = s.store;

        // ---- start, shell, shared dialogs (AppRequestApi) ----
        AppApi app = new AppApi(st);
        m.put("/api/v1/62cceed4ae6a5", app::guide);
        m.put("/api/v1/5d63befcb25d9", app::agreement);

        // ---- account (LoginRequestApi) ----
        LoginApi login = new LoginApi(st);
        m.put("/api/v1/5b5bdc44796e8", login::code);
        m.put("/api/v1/5c78dbfd977cf", login::login);
        m.put("/api/v1/62bab3d6c5ff8", login::registered);
        m.put("/api/v1/5c78dca45ebc1", login::codeLogin);
        m.put("/api/v1/5d7660a421e69", login::wxLogin);
        m.put("/api/v1/5d7757d28d076", login::socialLogin);
        m.put("/api/v1/5cad9f63e4f94", login::register);
        m.put("/api/v1/5caeeba9866aa", login::forget);
        m.put("/api/v1/5c78c4772da97", login::userInfo);
        m.put("/api/v1/5cb54af125f1c", login::editUserInfo);
        m.put("/api/v1/5d5fa8984f0c2", login::upload);
        m.put("/api/v1/62a6ab64ee6e6", login::listInfo);
        m.put("/api/v1/62a6ad052c956", login::addressInfo);
        m.put("/api/v1/62a6b06cc6e16", login::saveInfo);
        m.put("/api/v1/62a6ed1183978", login::getInfo);

        // ---- settings, feedback, messages, address book ----
        SettingsApi settings = new SettingsApi(st, login);
        st.settings = settings;
        m.put("/api/v1/60e561cd51d26", settings::kef);
        m.put("/api/v1/60d9aaf19f356", settings::about);
        m.put("/api/v1/60e02e247b18e", settings::contact);
        m.put("/api/v1/5f3de8d284639", settings::checkUpdate);
        m.put("/api/v1/5d63ba953ee01", settings::feedbackTypes);
        m.put("/api/v1/5f69f1f763654", settings::reportTypes);
        m.put("/api/v1/5cc3f28296cf0", settings::feedback);
        m.put("/api/v1/6177ca8142d1c", settings::report);
        m.put("/api/v1/5cb97ad30ea88", settings::feedbackRecord);
        m.put("/api/v1/5f69e0271835d", settings::setPayPassword);
        m.put("/api/v1/5f69e1b6a9b68", settings::modifyPayPassword);
        m.put("/api/v1/5d67ac9454d53", settings::msgTypes);
        m.put("/api/v1/5cc56966e9287", settings::msgList);
        m.put("/api/v1/5cc56bffbfe7a", settings::msgDelete);
        m.put("/api/v1/5cadcdd909c17", settings::addressList);
        m.put("/api/v1/5cadc769e4f16", settings::addressDetail);
        m.put("/api/v1/5cadb304426d8", settings::addAddress);
        m.put("/api/v1/5cadcf462e1ad", settings::editAddress);
        m.put("/api/v1/5cadd0d3a0c93", settings::deleteAddress);
        m.put("/api/v1/5ff5902086b3a", settings::defaultAddress);
        m.put("/api/v1/5ff6859e3c4fd", settings::addressTags);
        m.put("/api/v1/60f63b81ea51d", settings::addAddressTag);

        // ---- My tab and user screens ----
        UserApi user = new UserApi(st, login);
        st.user = user;
        user.unread = settings::unread;
        m.put("/api/v1/62cbe72a98968", user::color);
        m.put("/api/v1/62c78cb0bc930", user::calendar);
        m.put("/api/v1/5ff58503a5ab7", user::msgNum);
        m.put("/api/v1/62c799dfa4e48", user::loveList);
        m.put("/api/v1/62c7e52a595b0", user::findUser);
        m.put("/api/v1/5d7e38b5e7e31", user::follow);
        m.put("/api/v1/62cbc70e1b580", user::vipMoney);
        m.put("/api/v1/6315c5e9be150", user::vipRegister);
        m.put("/api/v1/62c7e7b040f10", user::invites);
        m.put("/api/v1/5fe465c1a1967", user::qrCode);
        m.put("/api/v1/61c426744b143", user::level);
        m.put("/api/v1/61c43f111aac9", user::helpAll);
        m.put("/api/v1/61c441639e14a", user::helpOne);
        m.put("/api/v1/5f802beb5cb06", user::config);

        // ---- tools tab ----
        ToolsApi tools = new ToolsApi(st);
        m.put("/api/v1/62bd0e967acd8", tools::tools);
        m.put("/api/v1/62bd130e65900", tools::img);
        m.put("/api/v1/62bd1943497c8", tools::detail);
        m.put("/api/v1/62bd3b6eeec50", tools::pdfList);
        m.put("/api/v1/62bd663a6ce30", tools::buy);
        m.put("/api/v1/62c3f9895e3d0", tools::reports);
        m.put("/api/v1/62c40e6c0dac0", tools::reportDetail);

        // ---- rankings and data tabs ----
        ListsApi lists = new ListsApi(st);
        m.put("/api/v1/62c6411540fdb", lists::rankings);
        m.put("/api/v1/62c00f12cb200", lists::rules);
        m.put("/api/v1/62c69dc2a4100", lists::member);
        m.put("/api/v1/62b914837636a", lists::dataDate);
        m.put("/api/v1/62b9757c9f6c8", lists::dataList);
        m.put("/api/v1/62c2b601aba18", lists::chart);
        m.put("/api/v1/62c3ade6a9e02", lists::map);
        m.put("/api/v1/62cd182b70cb0", lists::attempts);
        m.put("/api/v1/62bfbc44e8084", lists::choices);
        m.put("/api/v1/62bfe4e9e1960", lists::labelReport);

        // ---- self-discipline tab ----
        SelfApi self = new SelfApi(st, login);
        st.self = self;
        m.put("/api/v1/62a6fda7b8538", self::getInfo);
        m.put("/api/v1/63156a7256d5a", self::planExecution);
        m.put("/api/v1/62a8528ec7768", self::addLabel);
        m.put("/api/v1/62a7ff6ff1f26", self::endLabel);
        m.put("/api/v1/62a820021f018", self::daysInfo);
        m.put("/api/v1/63156b189c179", self::resetPlan);
        m.put("/api/v1/62a6f28319258", self::saveInfo);
        m.put("/api/v1/62a8014b595be", self::updateInfo);
        m.put("/api/v1/62e351b52ad6e", self::sort);
        m.put("/api/v1/62a8642103e80", self::feel);
        m.put("/api/v1/62b139553e5b2", self::endTime);
        m.put("/api/v1/62a98a7fe3c88", self::studyTime);
        m.put("/api/v1/62fcb30ec2545", self::revise);
        m.put("/api/v1/62a956ff6a8be", self::userLabel);
        m.put("/api/v1/62cb9cd703e87", self::label);
        m.put("/api/v1/62b2ebd5cd910", self::noLabel);
        m.put("/api/v1/62b51ca59864b", self::rewards);
        m.put("/api/v1/62b524f99d853", self::endPlan);

    }
}
